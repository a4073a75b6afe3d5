/*
 * Converts between the library's YearMonth and YearMonthDay values, java.util.Date, timestamps and
 * java.util.Calendar, and does calendar arithmetic: days in a month, first weekday, week-row
 * count, month differences and offsets. Most methods take this thread's Calendar from
 * calendarThreadLocal, overwrite its date with set or setTimeInMillis, read fields from it, and
 * return a new value object. Months in YearMonth and YearMonthDay are 1-based while Calendar.MONTH
 * is 0-based, which is why there is a ±1 at each boundary. Weekday indexes run from 0 for Sunday
 * to 6 for Saturday. monthsBetween and plusMonths use plain integer math.
 */
package app.ui.ids2;

import com.allalix.calendar.YearMonth;
import com.allalix.calendar.YearMonthDay;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarUtilsKt {
   /**
    * Each thread lazily gets its own Calendar in the default time zone and locale. Because callers
    * overwrite its date before reading, no value carries over between calls, but one call's state
    * is lost as soon as another helper uses the same calendar.
    */
   public static final ThreadLocal<Calendar> calendarThreadLocal = new ThreadLocal<Calendar>() {
      @Override
      public Calendar initialValue() {
         Calendar calendar = Calendar.getInstance();
         Intrinsics.checkExpressionValueIsNotNull(calendar, "Calendar.getInstance()");
         return calendar;
      }
   };

   public static final YearMonthDay firstDayOfMonth(YearMonth month) {
      if (month == null) {
         Intrinsics.checkParameterIsNotNull(month, "receiver$0");
         throw null;
      }
      return new YearMonthDay(month.getYear(), month.getMonth(), 1);
   }

   /**
    * Setting day 1 keeps the date valid for any month before getActualMaximum reads DAY_OF_MONTH
    * (field 5); for example, 2024-02 gives 29 and 2023-02 gives 28.
    */
   public static final int getDaysInMonth(YearMonth month) {
      if (month == null) {
         Intrinsics.checkParameterIsNotNull(month, "receiver$0");
         throw null;
      }
      Calendar calendar = calendarThreadLocal.get();
      if (calendar == null) {
         throw new RuntimeException("calendarThreadLocal.get is null");
      } else {
         calendar.set(month.getYear(), month.getMonth() - 1, 1);
         return calendar.getActualMaximum(5);
      }
   }

   /**
    * DAY_OF_WEEK (field 7) runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 gives the
    * Sunday-based index; a month that starts on a Wednesday returns 3.
    */
   public static final int getFirstWeekdayIndex(YearMonth month) {
      if (month == null) {
         Intrinsics.checkParameterIsNotNull(month, "receiver$0");
         throw null;
      }
      Calendar calendar = calendarThreadLocal.get();
      if (calendar == null) {
         throw new RuntimeException("calendarThreadLocal.get is null");
      } else {
         setCalendarDay(calendar, firstDayOfMonth(month));
         return calendar.get(7) - 1;
      }
   }

   /**
    * Counts the rows a Sunday-first grid needs. cellCount is the leading blank cells plus the
    * days, and 6 - lastWeekdayIndex adds the trailing cells that finish the last row, so the sum
    * is a multiple of 7. For example, a 30-day month starting on Wednesday has first index 3 and
    * cellCount 33; its last day is a Thursday (index 4), so (6 - 4 + 33) / 7 = 5.
    */
   public static final int getWeekCount(YearMonth month) {
      if (month == null) {
         Intrinsics.checkParameterIsNotNull(month, "receiver$0");
         throw null;
      }
      int firstWeekdayIndex = getFirstWeekdayIndex(month);
      int cellCount = getDaysInMonth(month) + firstWeekdayIndex;
      Calendar calendar = calendarThreadLocal.get();
      if (calendar == null) {
         throw new RuntimeException("calendarThreadLocal.get is null");
      } else {
         // lastDayOfMonth runs getDaysInMonth on this same Calendar before setCalendarDay stores
         // the last day, so the weekday read next belongs to that day; reading the calendar before
         // this line would give a stale date.
         setCalendarDay(calendar, lastDayOfMonth(month));
         int lastWeekdayIndex = getWeekdayIndex(calendar);
         // pad the last week up to Saturday, then count full weeks
         return ((6 - lastWeekdayIndex + cellCount) / 7);
      }
   }

   public static final YearMonthDay lastDayOfMonth(YearMonth month) {
      if (month == null) {
         Intrinsics.checkParameterIsNotNull(month, "receiver$0");
         throw null;
      }
      return new YearMonthDay(month.getYear(), month.getMonth(), getDaysInMonth(month));
   }

   /**
    * Positive when month is later than other; for example, 2024-03 against 2023-11 gives 12 + 3 -
    * 11 = 4.
    */
   public static final IntHolder<Object> monthsBetween(YearMonth month, YearMonth other) {
      if (month == null) {
         Intrinsics.checkParameterIsNotNull(month, "receiver$0");
         throw null;
      }
      if (other == null) {
         Intrinsics.checkParameterIsNotNull(other, "other");
         throw null;
      }
      return new IntHolder<>(((month.getYear() - other.getYear()) * 12 + month.getMonth() - other.getMonth()));
   }

   public static final YearMonth plusMonths(YearMonth month, IntHolder<Object> monthInterval) {
      if (month == null) {
         Intrinsics.checkParameterIsNotNull(month, "receiver$0");
         throw null;
      }
      if (monthInterval == null) {
         Intrinsics.checkParameterIsNotNull(monthInterval, "monthInterval");
         throw null;
      }
      // Works on the month count year × 12 + month, with months 1..12: dividing by 12 gives the
      // year and the remainder gives the month. For example, 2023-11 plus 3 is 24290, which gives
      // year 2024 with remainder 2, so 2024-02. 2023-11 plus 1 is 24288 with remainder 0, and so
      // is 2024-01 minus 1; both are handled below.
      int years = (month.getYear() * 12 + month.getMonth() + monthInterval.value) / 12;
      int months = month.getYear() * 12 + month.getMonth() + monthInterval.value - years * 12;
      int monthOfYear;
      // a remainder of 0 means December of the previous year
      if (months == 0) {
         --years;
         monthOfYear = 12;
      } else {
         monthOfYear = months;
      }

      return new YearMonth(years, monthOfYear);
   }

   public static final YearMonth toYearMonth(YearMonthDay day) {
      if (day == null) {
         Intrinsics.checkParameterIsNotNull(day, "receiver$0");
         throw null;
      }
      return new YearMonth(day.getYear(), day.getMonth());
   }

   public static final YearMonthDay plusDays(YearMonthDay day, IntHolder<Object> dayInterval) {
      if (day == null) {
         Intrinsics.checkParameterIsNotNull(day, "receiver$0");
         throw null;
      }
      if (dayInterval == null) {
         Intrinsics.checkParameterIsNotNull(dayInterval, "dayInterval");
         throw null;
      }
      // Calendar.add on DAY_OF_MONTH (field 5) carries into the month and year, and negative
      // values count backwards; for example, January 30 plus 3 gives February 2. YEAR (1) and the
      // 0-based MONTH (2) are read back, adding 1 to the month.
      Calendar calendar = calendarThreadLocal.get();
      if (calendar == null) {
         throw new RuntimeException("calendarThreadLocal.get is null");
      } else {
         setCalendarDay(calendar, day);
         calendar.add(5, dayInterval.value);
         return new YearMonthDay(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
      }
   }

   public static final Date toDate(YearMonthDay day) {
      if (day == null) {
         Intrinsics.checkParameterIsNotNull(day, "receiver$0");
         throw null;
      }
      // Uses Date's constructor that takes the year minus 1900 and a 0-based month, so the result
      // is midnight of that day in the default time zone.
      return new Date(day.getYear() - 1900, day.getMonth() - 1, day.getDate());
   }

   public static final YearMonthDay toYearMonthDay(Date date) {
      if (date == null) {
         Intrinsics.checkParameterIsNotNull(date, "receiver$0");
         throw null;
      }
      // Reverses toDate's offsets; getYear, getMonth and getDate read the fields in the default
      // time zone.
      return new YearMonthDay(date.getYear() + 1900, date.getMonth() + 1, date.getDate());
   }

   /**
    * Returns 0 for Sunday through 6 for Saturday; the calendar must already hold the date of
    * interest.
    */
   public static final int getWeekdayIndex(Calendar calendar) {
      return calendar.get(7) - 1;
   }

   public static final YearMonth currentMonth() {
      return yearMonthOf(System.currentTimeMillis());
   }

   /**
    * setTimeInMillis replaces the whole date, so no earlier set call affects the result; the month
    * is shifted back to 1-based.
    */
   public static final YearMonth yearMonthOf(long timestamp) {
      Calendar calendar = calendarThreadLocal.get();
      if (calendar == null) {
         throw new RuntimeException("calendarThreadLocal.get is null");
      } else {
         calendar.setTimeInMillis(timestamp);
         return new YearMonth(calendar.get(1), calendar.get(2) + 1);
      }
   }

   /**
    * toMonthInterval and toDayInterval build identical IntHolder values; nothing here checks which
    * one a caller passes to plusMonths or plusDays.
    */
   public static final IntHolder<Object> toMonthInterval(int value) {
      return new IntHolder<>(value);
   }

   /**
    * set(year, month, day) leaves the hour, minute and second from earlier use, which does not
    * change the date fields callers read. The calendar is lenient by default, so an out-of-range
    * day such as 32 rolls into the next month instead of failing.
    */
   public static final void setCalendarDay(Calendar calendar, YearMonthDay yearMonthDay) {
      calendar.set(yearMonthDay.getYear(), yearMonthDay.getMonth() - 1, yearMonthDay.getDate());
   }

   /**
    * Uses the device clock and default time zone, so two calls that straddle midnight return
    * different days.
    */
   public static final YearMonthDay today() {
      return dayOf(System.currentTimeMillis());
   }

   public static final YearMonthDay dayOf(long timestamp) {
      Calendar calendar = calendarThreadLocal.get();
      if (calendar == null) {
         throw new RuntimeException("calendarThreadLocal.get is null");
      } else {
         calendar.setTimeInMillis(timestamp);
         return new YearMonthDay(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
      }
   }

   public static final IntHolder<Object> toDayInterval(int value) {
      return new IntHolder<>(value);
   }
}
