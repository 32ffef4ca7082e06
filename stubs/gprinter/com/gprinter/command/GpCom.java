/*
 * Stand-in for the GPrinter SDK's result codes, a device SDK that no package registry serves.
 */
package com.gprinter.command;

public class GpCom {
    public enum ERROR_CODE {
        SUCCESS, FAILED, PORT_IS_NOT_OPEN, INVALID_PORT_NUMBER, INVALID_DEVICE_PARAMETERS
    }

    public static String getErrorText(ERROR_CODE code) {
        switch (code) {
            case SUCCESS:
                return "چاپ موفق";
            case PORT_IS_NOT_OPEN:
                return "پورت پرینتر باز نیست";
            case INVALID_PORT_NUMBER:
                return "شماره پورت نامعتبر است";
            case INVALID_DEVICE_PARAMETERS:
                return "تنظیمات پورت نامعتبر است";
            default:
                return "خطا در چاپ";
        }
    }
}
