package ir.lorvavio.parsian.hmodels;

import ir.lorvavio.parsian.models.parsian.FactorMessage;

/**
 * One row of the sales manager's order list (api/v1/Order/List). The server sends the fields of a
 * factor message (ID, Customer, VisirorName, Sum, FDateTime, Type), which Gson reads into the
 * fields inherited from FactorMessage.
 */
public class OrderListView extends FactorMessage {
}
