/*
 * Holds the Gson-mapped data for dispatch work: the server's `DispatchFactor` records, the factor,
 * customer, receipt and delivery documents inside them, and the `DeliverRequest`/`ReturnDoc`
 * shapes used to report an outcome. Numeric codes for status, payment direction and payment kind
 * are turned into display text by `statusTitle` and `kindTitle`. A `DispatchFactor` keeps its
 * factor and customer payloads as raw `JsonElement` values and parses them lazily into
 * `FactorDoc`/`CustomerDoc` through the shared `GSON`, caching the result in transient fields. Its
 * accessors (`net`, `due`, `address`, `location` and the others) build on those parsed documents
 * and fall back to empty documents, so callers never receive a null document.
 */
package ir.lorvavio.parsian.dispatch;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * مدل‌های دادهٔ توزیع.
 */
public final class DispatchModels {

    /**
     * A single shared Gson instance serves the lazy parsing in `factorDoc()` and `customerDoc()`.
     */
    private static final Gson GSON = new Gson();

    private DispatchModels() {
    }

    // وضعیت رکورد حواله
    public static final int STATUS_PENDING = 0;
    public static final int STATUS_DELIVERED = 1;
    public static final int STATUS_PARTIAL = 2;
    public static final int STATUS_RETURNED = 3;
    public static final int STATUS_NOT_PRESENT = 4;
    public static final int STATUS_REVIEWED = 5;

    // جهت وصل: 1 = دریافت از مشتری، 2 = پرداخت به مشتری
    public static final int DIR_RECEIVE = 1;
    public static final int DIR_PAY = 2;

    // نوع وصل
    public static final int KIND_CASH = 1;
    public static final int KIND_POS = 2;
    public static final int KIND_CHECK = 3;
    public static final int KIND_CARD_TO_CARD = 4;
    public static final int KIND_OTHER = 9;

    /**
     * The default branch covers `STATUS_PENDING` as well as any unknown code, so unexpected values
     * display as pending.
     */
    public static String statusTitle(int s) {
        switch (s) {
            case STATUS_DELIVERED: return "تحویل شد";
            case STATUS_PARTIAL: return "تحویل ناقص";
            case STATUS_RETURNED: return "برگشت کامل";
            case STATUS_NOT_PRESENT: return "عدم حضور";
            case STATUS_REVIEWED: return "بازبینی نهایی";
            default: return "در انتظار";
        }
    }

    /**
     * The default branch covers `KIND_OTHER` and any unrecognised kind.
     */
    public static String kindTitle(int k) {
        switch (k) {
            case KIND_POS: return "کارتخوان";
            case KIND_CHECK: return "چک";
            case KIND_CARD_TO_CARD: return "کارت به کارت";
            case KIND_CASH: return "نقد";
            default: return "سایر";
        }
    }

    /** سند فاکتور */
    public static class FactorDoc {
        @SerializedName("n") public long no;
        @SerializedName("d") public String date;
        @SerializedName("k") public int kind;
        @SerializedName("cm") public String comment;
        @SerializedName("gr") public double gross;
        @SerializedName("nt") public double net;
        @SerializedName("hd") public double headerDiscount;
        @SerializedName("rd") public double rowDiscount;
        @SerializedName("ex") public double extra;
        @SerializedName("tx") public double tax;
        @SerializedName("pd") public double paid;
        @SerializedName("rm") public double accountRemain; // مانده حسابداری مشتری
        @SerializedName("sd") public double settlementDiscount;
        @SerializedName("sn") public long sanadNo;
        /**
         * The default empty list can be overwritten with null by an explicit null in the JSON;
         * `factorDoc()` restores it.
         */
        @SerializedName("r") public List<RowDoc> rows = new ArrayList<>();

        /** مبلغ تسویه = خالص − پرداخت − تخفیف تسویه */
        public double due() { return net - paid - settlementDiscount; }
    }

    /** قلم فاکتور */
    public static class RowDoc {
        @SerializedName("q") public double count;
        @SerializedName("p") public double price;   // قیمت واحد
        @SerializedName("rd") public double discount;
        @SerializedName("tp") public double taxPercent;
        @SerializedName("nt") public double net;
        @SerializedName("n") public String name;
        @SerializedName("c") public String code;
        @SerializedName("u") public String unit;
        @SerializedName("cm") public String comment;

        /**
         * The unit net price divides the row net by the quantity, for example 1200 / 3 = 400. A
         * zero or negative count falls back to the list `price`, which avoids division by zero.
         */
        public double netUnit() { return count > 0 ? net / count : price; }
    }

    /** وصل دریافت (نوع = KIND_*؛ جهت = DIR_*) */
    public static class Receipt {
        @SerializedName("u") public String uid;
        @SerializedName("t") public String registeredAt;
        /**
         * Gson uses the no-arg constructor here, so a receipt whose JSON lacks "d" keeps
         * `DIR_RECEIVE`.
         */
        @SerializedName("d") public int dir = DIR_RECEIVE;
        @SerializedName("k") public int kind;
        @SerializedName("a") public double amount;
        @SerializedName("ow") public String owner;
        @SerializedName("ds") public String des;
        @SerializedName("an") public String accNum;
        @SerializedName("cd") public String cardNo;
        @SerializedName("bk") public String bank;
        @SerializedName("br") public String branch;
        @SerializedName("cn") public String chkNum;
        @SerializedName("dd") public String dueDate;
        @SerializedName("tm") public String terminalId;
        @SerializedName("tr") public String traceNo;
        @SerializedName("sy") public String sayad;
        @SerializedName("ac") public String accCode;
        @SerializedName("nm") public String accName;

        /** عنوان نمایشی وصل (نوع + مشخصات کوتاه) */
        public String title() {
            // Builds the direction, the kind title, then a cheque number or a trace number when
            // present; for example, a pay-direction cheque with chkNum "123" becomes "پرداخت چک
            // 123".
            String s = (dir == DIR_PAY ? "پرداخت " : "دریافت ") + kindTitle(kind);
            if (kind == KIND_CHECK && chkNum != null && !chkNum.isEmpty()) s += " " + chkNum;
            if ((kind == KIND_POS || kind == KIND_CARD_TO_CARD)
                    && traceNo != null && !traceNo.isEmpty()) s += " پیگیری " + traceNo;
            return s;
        }

        /** عنوان همراه با نام حساب */
        public String titleWithAccount() {
            // The account name is appended after a dash only when it is non-empty.
            String s = title();
            if (accName != null && !accName.isEmpty()) s += " — " + accName;
            return s;
        }
    }

    /** رکورد حوالهٔ توزیع */
    public static class DispatchFactor {
        /**
         * Keys here match the server's PascalCase names, unlike the short keys of the nested
         * documents.
         */
        @SerializedName("Id") public long id;
        @SerializedName("DriverId") public int driverId;
        @SerializedName("Version") public int version;
        @SerializedName("DispatchDate") public String dispatchDate;
        @SerializedName("FactorKind") public int factorKind;
        @SerializedName("FactorNo") public long factorNo;
        @SerializedName("HavaleNo") public long havaleNo;
        @SerializedName("HavaleKey") public String havaleKey;
        @SerializedName("FactorDate") public String factorDate;
        @SerializedName("CustomerAccCode") public String customerAccCode;
        @SerializedName("CustomerName") public String customerName;
        @SerializedName("Amount") public double amount;
        @SerializedName("Status") public int status;
        @SerializedName("CanEdit") public boolean canEdit;
        @SerializedName("Accounted") public boolean accounted;
        @SerializedName("ReceivedTotal") public double receivedTotal;
        @SerializedName("ReturnAmount") public double returnAmount;
        @SerializedName("Factor") public JsonElement factor;
        @SerializedName("Customer") public JsonElement customer;
        @SerializedName("Havale") public JsonElement havale;
        @SerializedName("Receipts") public List<Receipt> receipts = new ArrayList<>();
        @SerializedName("ReturnFactor") public JsonElement returnFactor;
        @SerializedName("Delivery") public Delivery delivery;

        // وضعیت محلی
        public transient int pendingSends;
        /**
         * Being transient, these caches and `pendingSends` are skipped by Gson, so serializing a
         * record sends only the raw `factor`/`customer` JSON.
         */
        private transient FactorDoc f;
        private transient CustomerDoc c;

        /**
         * The factor document is parsed once and cached. A null, JSON-null or malformed `factor`
         * yields an empty `FactorDoc`, so repeated failures are not re-parsed either.
         */
        public FactorDoc factorDoc() {
            if (f == null) {
                try {
                    f = (factor != null && !factor.isJsonNull())
                            ? GSON.fromJson(factor, FactorDoc.class) : new FactorDoc();
                } catch (Exception e) {
                    f = new FactorDoc();
                }
                // Guards against `fromJson` returning null, so callers always get an object.
                if (f == null) f = new FactorDoc();
                // A null row list is replaced, so callers can iterate `rows` without a null check.
                if (f.rows == null) f.rows = new ArrayList<>();
            }
            return f;
        }

        /**
         * The customer document follows the same lazy, cached, never-null scheme as `factorDoc()`.
         */
        public CustomerDoc customerDoc() {
            if (c == null) {
                try {
                    c = (customer != null && !customer.isJsonNull())
                            ? GSON.fromJson(customer, CustomerDoc.class) : new CustomerDoc();
                } catch (Exception e) {
                    c = new CustomerDoc();
                }
                if (c == null) c = new CustomerDoc();
            }
            return c;
        }

        // خالص فاکتور؛ اگر صفر بود مبلغ حواله
        public double net() {
            // A zero factor net falls back to the dispatch `amount`; for example, net 0 with
            // amount 5000 gives 5000.
            double n = factorDoc().net;
            return n != 0 ? n : amount;
        }

        /** مبلغ تسویه = خالص − پرداخت − تخفیف تسویه */
        public double due() {
            // For example, net 1000 − paid 300 − settlement discount 50 = 650; the result is
            // negative when payments exceed the net.
            return net() - factorDoc().paid - factorDoc().settlementDiscount;
        }

        /**
         * The contact accessors return trimmed text, or "" when missing, so the UI can concatenate
         * them directly.
         */
        public String mobile() {
            return nz(customerDoc().mobile);
        }

        public String tel() {
            return nz(customerDoc().tel);
        }

        public String address() {
            return nz(customerDoc().address);
        }

        public double[] location() {
            // The trimmed "latLang" text goes to `GeoUtils.parseLatLang`. The map screen reads
            // indexes 0 and 1 of the result as latitude and longitude.
            return GeoUtils.parseLatLang(nz(customerDoc().latLang));
        }

        private static String nz(String s) {
            return s == null ? "" : s.trim();
        }
    }

    public static class CustomerDoc {
        @SerializedName("c") public String code;
        @SerializedName("n") public String name;
        @SerializedName("cn") public String codeNat;
        @SerializedName("a") public String address;
        @SerializedName("t") public String tel;
        @SerializedName("m") public String mobile;
        @SerializedName("ll") public String latLang;
        @SerializedName("cp") public String codePost;
        @SerializedName("ct") public String city;
        @SerializedName("rm") public double remain;
        @SerializedName("cr") public double maxCredit;
    }

    /** نتیجهٔ تحویل */
    public static class Delivery {
        /**
         * Boxed types let a missing outcome or coordinate stay null, distinct from zero.
         */
        @SerializedName("oc") public Integer outcome;
        @SerializedName("nt") public String note;
        @SerializedName("la") public Double lat;
        @SerializedName("ln") public Double lng;
        @SerializedName("at") public String deliveredAt;
        @SerializedName("rb") public String reviewedBy;
        @SerializedName("ra") public String reviewedAt;
        @SerializedName("ae") public List<AccEntry> accounting;
        @SerializedName("ab") public String accountedBy;
        @SerializedName("ar") public String accountedAt;
    }

    /** ردیف ثبت حسابداری */
    public static class AccEntry {
        @SerializedName("u") public String uid;
        @SerializedName("sn") public long sanadNo;
        @SerializedName("no") public long number;
        @SerializedName("k") public int kind;
        @SerializedName("tt") public String title;
    }

    /** درخواست ثبت تحویل */
    public static class DeliverRequest {
        @SerializedName("Status") public int status;
        @SerializedName("Version") public int version;
        @SerializedName("ReturnFactor") public JsonElement returnFactor;
        /**
         * Boxed, so leaving it null omits the field from Gson output by default rather than
         * sending 0.
         */
        @SerializedName("ReturnAmount") public Double returnAmount;
        @SerializedName("Receipts") public List<Receipt> receipts = new ArrayList<>();
        @SerializedName("Replace") public boolean replace;
        @SerializedName("Delivery") public Delivery delivery;
    }

    public static class ReturnRow {
        @SerializedName("c") public String code;
        @SerializedName("n") public String name;
        @SerializedName("u") public String unit;
        @SerializedName("q") public double count;
        @SerializedName("p") public double netUnitPrice;
        @SerializedName("a") public double amount;
        @SerializedName("fn") public long saleFactorNo;
        @SerializedName("fd") public String saleFactorDate;
        @SerializedName("ds") public String reason;
    }

    public static class ReturnDoc {
        @SerializedName("a") public double amount;
        /**
         * Rows start as an empty list, so a freshly built return document can be filled without a
         * null check.
         */
        @SerializedName("r") public List<ReturnRow> rows = new ArrayList<>();
    }
}
