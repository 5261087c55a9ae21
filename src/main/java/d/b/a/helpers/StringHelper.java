/*
 * Static helpers that build strings, fill lists, sets and maps, check arguments for null, and work
 * with views, windows, fragments and parcels. Most string methods append their arguments in order
 * to a new or passed StringBuilder, and a capacity argument only presizes the buffer. Methods that
 * take a builder return its whole content, including text already in it. The view and fragment
 * helpers pair null checks with haptic feedback, view lookup, resource reads or activity starts.
 * Two helpers read a currency field and replace text in it, then either parse the result or write
 * it to another field.
 */
package d.b.a.helpers;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.norrevel.business.activities.ActivityCalculator;
import com.norrevel.business.fragments.HomeFragment;

import com.google.android.gms.dynamic.IObjectWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import me.abhinay.input.CurrencyEditText;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {
    public static View resolveViewAt(final ActivityCalculator activity, final String activityName, final View clickedView, final String clickedViewName, final View feedbackView, final int viewId) {
        // Each check throws if its value is null and names it with the given string. Haptic
        // feedback runs before the lookup, and findViewById returns null when no view has viewId.
        Intrinsics.checkNotNullParameter(activity, activityName);
        Intrinsics.checkNotNullExpressionValue(clickedView, clickedViewName);
        activity.hapticFeedback(feedbackView);
        return activity.getDelegate().findViewById(viewId);
    }

    public static StringBuilder startBuilder(String string) {
        // Returns the builder rather than a String so callers can keep appending.
        return new StringBuilder().append(string);
    }

    public static StringBuilder joinWithInt(String first, int number, String last) {
        return new StringBuilder().append(first).append(number).append(last);
    }

    public static StringBuilder joinWithTwoInts(String part1, int part2, String part3, int part4, String part5) {
        return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
    }

    public static StringBuilder joinTwo(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static StringBuilder joinThree(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Stores value under key, replacing any earlier mapping. Returns a separate new list holding only
     * listElement; listCapacity is that list's capacity, not an element.
     */
    public static ArrayList putAndCreateList(int key, HashMap map, ArrayList value, int listCapacity, String listElement) {
        // The int key is boxed to Integer, so lookups must use Integer keys too.
        map.put(key, value);
        ArrayList<String> list = new ArrayList<>(listCapacity);
        list.add(listElement);
        return list;
    }

    /**
     * The returned list is always empty, and listCapacity only sizes it. mapValue replaces any
     * earlier value under mapKey.
     */
    public static ArrayList addPutAndCreate(ArrayList list, String element,
                                           int mapKey, HashMap map, ArrayList mapValue, int listCapacity) {
        list.add(element);
        map.put(mapKey, mapValue);
        ArrayList<String> newList = new ArrayList<>(listCapacity);
        return newList;
    }

    public static void setWindowBackgroundColor(int color, Window window) {
        window.setBackgroundDrawable( new ColorDrawable(color) );
    }

    public static int combineHash(String string, int addend, int multiplier) {
        // Overflow wraps silently: for "ab", hashCode 3105, addend 1 and multiplier 31 give 3106 *
        // 31 = 96286. A null string throws NullPointerException.
        return (string.hashCode() + addend) * multiplier;
    }

    public static void logWarning(int capacity, String part1, String part2, String part3, String tag) {
        // capacity only presizes the builder; the three parts are joined with no separator and
        // logged at warning level under tag.
        Log.w(tag, new StringBuilder(capacity).append(part1).append(part2).append(part3).toString());
    }

    public static void checkClickArguments(final ActivityCalculator activityCalculator, final String activityName, final View view, final String viewName, final View feedbackView) {
        // Same checks and feedback as resolveViewAt, without the view lookup.
        Intrinsics.checkNotNullParameter(activityCalculator, activityName);
        Intrinsics.checkNotNullExpressionValue(view, viewName);
        activityCalculator.hapticFeedback(feedbackView);
    }

    public static void appendResourceString(HomeFragment fragment, int resId, StringBuilder builder, String separator) {
        // requireContext throws IllegalStateException when the fragment is not attached, and then
        // nothing is appended.
        builder.append(fragment.requireContext().getResources().getString(resId));
        builder.append(separator);
    }

    /**
     * Order matters: overridePendingTransition only affects a transition already requested, so it
     * must stay after startActivity.
     */
    public static void startActivityWithTransition(HomeFragment fragment, Intent intent, int enterAnim, int exitAnim) {
        fragment.startActivity(intent);
        fragment.requireActivity().overridePendingTransition(enterAnim, exitAnim);
    }

    public static void appendAll(StringBuilder builder, String part1, String part2, String part3, String part4) {
        builder.append(part1);
        builder.append(part2);
        builder.append(part3);
        builder.append(part4);
    }

    public static void addAllToSet(HashSet set, String part1, String part2, String part3, String part4) {
        set.add(part1);
        set.add(part2);
        set.add(part3);
        set.add(part4);
    }

    /**
     * Reads from sourceInput and writes to targetInput. String.valueOf turns null text
     * into "null" before replace sees it.
     */
    public static void formatAndSetText(CurrencyEditText sourceInput, String thousandSeparator, String replacement, boolean ignoreCase, int mask, String suffix, CurrencyEditText targetInput)  {
        // Replaces every occurrence of thousandSeparator, then appends suffix: "1,234" with ","
        // replaced by "" and a suffix of "%" becomes "1234%".
        targetInput.setText(Intrinsics.stringPlus(StringsKt.replace((String.valueOf(sourceInput.getText())), thousandSeparator, replacement, ignoreCase), suffix));
    }

    public static int textLength(CurrencyEditText currencyEditText, String expressionName) {
        CharSequence text = currencyEditText.getText();
        // checkNotNull throws if the field has no text; the second check repeats the test with
        // expressionName in the message.
        Intrinsics.checkNotNull(text);
        Intrinsics.checkNotNullExpressionValue(text, expressionName);
        return text.length();
    }

    public static IObjectWrapper readCallbackFromParcel(Parcel parcel) {
        // The binder must be read before recycle, because a recycled Parcel must no longer be
        // used; callers must not touch the parcel afterwards.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static String buildStringWithCapacity(int capacity, String text, int number) {
        // A capacity that is too small only makes the builder grow; the result is the same.
        return new StringBuilder(capacity).append(text).append(number).toString();
    }

    /**
     * Throws NumberFormatException unless the text returned by replace parses as a double.
     */
    public static double parseFormattedDouble(CurrencyEditText input, String oldValue, String newValue, boolean ignoreCase, int mask)  {
        // Example: "1,234.5" with "," replaced by "" parses as 1234.5.
        return Double.parseDouble(StringsKt.replace((String.valueOf(input.getText())), oldValue, newValue, ignoreCase));
    }

    public static float interpolate(float end, float start, float fraction, float base) {
        // With base equal to start this is linear interpolation: interpolate(20, 10, 0.25, 10) =
        // 10 * 0.25 + 10 = 12.5.
        return (end - start) * fraction + base;
    }

    public static String concatWithInts(int capacity, String part1, int part2, String part3, int part4) {
        return new StringBuilder(capacity).append(part1).append(part2).append(part3).append(part4).toString();
    }

    public static String concatWithCapacity(int capacity, String part1, String part2) {
        return new StringBuilder(capacity).append(part1).append(part2).toString();
    }

    public static String concatFour(int capacity, String part1, String part2, String part3) {
        return new StringBuilder(capacity).append(part1).append(part2).append(part3).toString();
    }

    public static String concatFive(int capacity, String part1, String part2, String part3, String part4) {
        return new StringBuilder(capacity).append(part1).append(part2).append(part3).append(part4).toString();
    }

    public static String appendSimpleNames(Class klass, StringBuilder sb, String content, String valueFormat) {
        // Appends the simple name twice, around content; an anonymous class has an empty simple
        // name.
        sb.append(klass.getSimpleName());
        sb.append(content);
        sb.append(klass.getSimpleName());
        sb.append(valueFormat);
        return sb.toString();
    }

    public static String concatInt(String header, int number) {
        return header + number;
    }

    public static String concatIntBetween(String header, int number, String mid) {
        return header + number + mid;
    }

    public static String concatLong(String text, long number) {
        return text + number;
    }

    public static String concatUri(String header, Uri uri) {
        return header + uri;
    }

    /**
     * Multiplies before dividing so truncation happens once: 7 * 3 / 2 + 1 = 11, where 7 * (3 / 2)
     * + 1 would give 8. A divisor of 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int multiplier, int divisor, int addend) {
        // Overflow in value * multiplier wraps before the division happens.
        return value * multiplier / divisor + addend ;
    }

    public static String concatObject(String header, Fragment obj, String info) {
        // A null obj is written as "null"; otherwise the fragment's toString is used.
        return header + obj + info;
    }

    public static String concatTwo(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatType(String text, Type type) {
        return text + type;
    }

    public static String appendIntAndString(StringBuilder builder, int number, String text) {
        // Returns everything in the builder, not only the appended parts; the same holds for the
        // three appendNAndToString methods below.
        builder.append(number).append(text);
        return builder.toString();
    }

    public static String appendTwoAndToString(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendThreeAndToString(StringBuilder sb,String first, String second, String third ) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb.toString();
    }

    public static String appendFourAndToString(StringBuilder sb, String first,  String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
        return sb.toString();
    }

    public static String formatNumber(DecimalFormat format, double amount, StringBuilder builder) {
        // The pattern of format decides rounding and grouping, and any earlier content of the
        // builder is kept in the result.
        builder.append(format.format(amount));
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String separator) {
        // getPositionDescription gives the parser's current location as text, followed here by
        // separator.
        builder.append(parser.getPositionDescription());
        builder.append(separator);
        return builder.toString();
    }

    public static int lengthPlus(String header, int amount) {
        // String.valueOf turns a null header into "null", so lengthPlus(null, 2) is 6 rather than
        // throwing.
        return String.valueOf(header).length() + amount;
    }

    public static StringBuilder newBuilderWithParts(int capacity, String part1, int part2, String part3, int part4) {
        // Returns the builder itself so callers can keep appending before calling toString.
        return new StringBuilder(capacity).append(part1).append(part2).append(part3).append(part4);
    }

    public static StringBuilder newBuilderFour(int capacity, String part1, String part2, String part3, String part4) {
        return new StringBuilder(capacity).append(part1).append(part2).append(part3).append(part4);
    }
}
