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

/**
 * Where a leading int goes to new StringBuilder(int), it only sets the initial capacity and never
 * appears in the output. A negative value throws NegativeArraySizeException.
 */
public class StringHelper {
    public static View resolveViewAt(final ActivityCalculator activityCalculator, final String str, final View actionView, final String currentIndex, final View keyDivider, final int view) {
        Intrinsics.checkNotNullParameter(activityCalculator, str);
        Intrinsics.checkNotNullExpressionValue(actionView, currentIndex);
        activityCalculator.hapticFeedback(keyDivider);
        return activityCalculator.getDelegate().findViewById(view);
    }

    public static StringBuilder startBuilder(String string) {
        return new StringBuilder().append(string);
    }

    public static StringBuilder joinWithInt(String string, int parameterTypeIndex, String expressionText) {
        return new StringBuilder().append(string).append(parameterTypeIndex).append(expressionText);
    }

    public static StringBuilder joinWithTwoInts(String string, int parameterTypeIndex, String expressionText, int num, String expressionTypeName) {
        return new StringBuilder().append(string).append(parameterTypeIndex).append(expressionText).append(num).append(expressionTypeName);
    }

    public static StringBuilder joinTwo(String string, String string2) {
        return new StringBuilder().append(string).append(string2);
    }

    public static StringBuilder joinThree(String string, String string3, String sn) {
        return new StringBuilder().append(string).append(string3).append(sn);
    }

    /**
     * Stores hmd under id, replacing any earlier mapping. Returns a separate new list holding only
     * string2; variableIndex is that list's capacity, not an element.
     */
    public static ArrayList putAndCreateList(int id, HashMap hashMap, ArrayList hmd, int variableIndex, String string2) {
        hashMap.put(id, hmd);
        ArrayList<String> res = new ArrayList<>(variableIndex);
        res.add(string2);
        return res;
    }

    /**
     * The returned list is always empty, and lyricLineIndex only sizes it. hashMap2 replaces any
     * earlier value under lyricResource.
     */
    public static ArrayList addPutAndCreate(ArrayList map, String string,
                                           int lyricResource, HashMap hashMap, ArrayList hashMap2, int lyricLineIndex) {
        map.add(string);
        hashMap.put(lyricResource, hashMap2);
        ArrayList<String> res = new ArrayList<>(lyricLineIndex);
        return res;
    }

    /**
     * The int goes straight to ColorDrawable as an ARGB color. It is not looked up as a resource.
     */
    public static void setWindowBackgroundColor(int getResourceId, Window windowToSet) {
        windowToSet.setBackgroundDrawable( new ColorDrawable(getResourceId) );
    }

    /**
     * Int arithmetic wraps on overflow. Example: "a" hashes to 97, so ("a", 3, 31) gives (97 + 3)
     * * 31 = 3100. A null string throws NullPointerException.
     */
    public static int combineHash(String string, int previousStorageType, int nextId) {
        return (string.hashCode() + previousStorageType) * nextId;
    }

    public static void logWarning(int idx, String header, String targetId, String info, String tag) {
        Log.w(tag, new StringBuilder(idx).append(header).append(targetId).append(info).toString());
    }

    public static void checkClickArguments(final ActivityCalculator activityCalculator, final String str, final View view, final String openHintCn, final View openTouchFeedback) {
        Intrinsics.checkNotNullParameter(activityCalculator, str);
        Intrinsics.checkNotNullExpressionValue(view, openHintCn);
        activityCalculator.hapticFeedback(openTouchFeedback);
    }

    public static void appendResourceString(HomeFragment fragment, int resId, StringBuilder builder, String separator) {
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

    public static void addAllToSet(HashSet set, String bg, String ts, String leadout, String trackingId) {
        set.add(bg);
        set.add(ts);
        set.add(leadout);
        set.add(trackingId);
    }

    /**
     * Reads from currencyEditText and writes to currencyEditText2. String.valueOf turns null text
     * into "null" before replace sees it.
     */
    public static void formatAndSetText(CurrencyEditText currencyEditText, String thousandSeparator, String matchMedium, boolean ofFour, int other, String title, CurrencyEditText currencyEditText2)  {
        currencyEditText2.setText(Intrinsics.stringPlus(StringsKt.replace((String.valueOf(currencyEditText.getText())), thousandSeparator, matchMedium, ofFour), title));
    }

    public static int textLength(CurrencyEditText currencyEditText, String str) {
        CharSequence text = currencyEditText.getText();
        Intrinsics.checkNotNull(text);
        Intrinsics.checkNotNullExpressionValue(text, str);
        return text.length();
    }

    /**
     * The binder is read before recycle, and the caller must not use the parcel afterwards.
     */
    public static IObjectWrapper readCallbackFromParcel(Parcel parcel) {
        IObjectWrapper j0 = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return j0;
    }

    public static String buildStringWithCapacity(int idx, String header, int targetId) {
        return new StringBuilder(idx).append(header).append(targetId).toString();
    }

    /**
     * Throws NumberFormatException unless the text returned by replace parses as a double.
     */
    public static double parseFormattedDouble(CurrencyEditText currencyEditText, String str, String str2, boolean z, int i2)  {
        return Double.parseDouble(StringsKt.replace((String.valueOf(currencyEditText.getText())), str, str2, z));
    }

    /**
     * Example: interpolate(20, 10, 0.25, 10) = 10 * 0.25 + 10 = 12.5.
     */
    public static float interpolate(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static String concatWithInts(int idx, String header, int targetId, String info, int detailId) {
        return new StringBuilder(idx).append(header).append(targetId).append(info).append(detailId).toString();
    }

    public static String concatWithCapacity(int idx, String header, String targetId) {
        return new StringBuilder(idx).append(header).append(targetId).toString();
    }

    public static String concatFour(int idx, String header, String targetId, String info) {
        return new StringBuilder(idx).append(header).append(targetId).append(info).toString();
    }

    public static String concatFive(int idx, String header, String targetId, String info, String detail) {
        return new StringBuilder(idx).append(header).append(targetId).append(info).append(detail).toString();
    }

    /**
     * The simple name is written twice, once before content and once before valueFormat.
     */
    public static String appendSimpleNames(Class klass, StringBuilder sb, String content, String valueFormat) {
        sb.append(klass.getSimpleName());
        sb.append(content);
        sb.append(klass.getSimpleName());
        sb.append(valueFormat);
        return sb.toString();
    }

    public static String concatInt(String header, int targetId) {
        return header + targetId;
    }

    public static String concatIntBetween(String header, int targetId, String mid) {
        return header + targetId + mid;
    }

    public static String concatLong(String text, long index) {
        return text + index;
    }

    public static String concatUri(String header, Uri uri) {
        return header + uri;
    }

    /**
     * Multiplies before dividing so truncation happens once: 7 * 3 / 2 + 1 = 11, where 7 * (3 / 2)
     * + 1 would give 8. A yOffset of 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int offset, int yOffset, int padding) {
        return value * offset / yOffset + padding ;
    }

    public static String concatObject(String header, Fragment obj, String info) {
        return header + obj + info;
    }

    public static String concatTwo(String s, String s1) {
        return s + s1;
    }

    public static String concatThree(String s, String s1, String s2) {
        return s + s1 + s2;
    }

    public static String concatType(String text, Type type) {
        return text + type;
    }

    /**
     * The caller's builder keeps the appended text; the returned string is a snapshot of it.
     */
    public static String appendIntAndString(StringBuilder builder, int id, String value) {
        builder.append(id).append(value);
        return builder.toString();
    }

    public static String appendTwoAndToString(StringBuilder sb, String c1, String c2) {
        sb.append(c1);
        sb.append(c2);
        return sb.toString();
    }

    public static String appendThreeAndToString(StringBuilder sb,String a, String b, String c ) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFourAndToString(StringBuilder sb, String n1,  String n2, String c1, String c2) {
        sb.append(n1);
        sb.append(n2);
        sb.append(c1);
        sb.append(c2);
        return sb.toString();
    }

    public static String formatNumber(DecimalFormat alarmTypeOff, double volumeValue, StringBuilder builder) {
        builder.append(alarmTypeOff.format(volumeValue));
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String separator) {
        builder.append(parser.getPositionDescription());
        builder.append(separator);
        return builder.toString();
    }

    /**
     * String.valueOf maps null to "null", so a null header counts as 4 characters.
     */
    public static int lengthPlus(String header, int amount) {
        return String.valueOf(header).length() + amount;
    }

    public static StringBuilder newBuilderWithParts(int idx, String part1, int part2, String part3, int part4) {
        return new StringBuilder(idx).append(part1).append(part2).append(part3).append(part4);
    }

    public static StringBuilder newBuilderFour(int idx, String part1, String part2, String part3, String part4) {
        return new StringBuilder(idx).append(part1).append(part2).append(part3).append(part4);
    }
}
