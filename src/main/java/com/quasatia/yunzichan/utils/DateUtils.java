/*
 * Counts the days left in this month by the default calendar: the 28th of a 30-day month gives 2.
 */
package com.quasatia.yunzichan.utils;

import java.util.Calendar;

public class DateUtils {

    /**
     * @return 本月还剩的天数，最后一天为 0
     */
    public static int getLastDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH);
    }
}
