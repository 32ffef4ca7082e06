/*
 * Base for the service-model classes, holding the Context that subclasses set in their
 * constructors and use to build requests.
 */
package ir.lorvavio.parsian.servicemodels;

import android.content.Context;

public class BaseService {

    public Context vContext;
}
