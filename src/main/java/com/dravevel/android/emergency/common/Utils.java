/*
 * Static helpers for the app's UI and network code. getRegion loads a region tree from the API
 * into the MyApplication picker lists, and ShowRegionWindow builds a one-, two- or three-level
 * picker by indexing those lists directly, so they must be filled first. Popup texts move through
 * static fields: ShowNoticeWindow sets them and initShowNoticeWindow reads them. Both popup
 * helpers keep their window in one static field, so a newer popup replaces the window that older
 * button handlers dismiss. The file also styles a centred label, sorts weather cities by pinyin
 * initial, and signs request URLs with a SHA-1 over sorted parameters.
 */
package com.dravevel.android.emergency.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.base.MyApplication;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.index.entity.RegionEntity;
import com.dravevel.android.emergency.more.weather.entity.WeatherEntity;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.EncodeUtils;
import com.example.tomasyb.baselib.util.KeyboardUtils;
import com.example.tomasyb.baselib.util.LogUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.github.promeg.pinyinhelper.Pinyin;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Request;

import org.apache.commons.codec.digest.DigestUtils;

public class Utils {
    /**
     * Picker from the most recent ShowRegionWindow call; its submit and cancel handlers dismiss
     * whatever picker this field holds when they are clicked.
     */
    static OptionsPickerView optionsPickerView;
    /**
     * Shared by initShowNoticeWindow and ShowFocusManager; each button handler dismisses the
     * window held here at click time, not necessarily the one it was built with.
     */
    static PopupWindow popupWindow;
    /**
     * Defaults match the short ShowNoticeWindow overload; each call to the long overload
     * overwrites these four texts, and later direct initShowNoticeWindow calls reuse the last
     * values.
     */
    static String title = "取消关注";
    static String content = "取消关注后景区数据不受影响";
    static String cancel = "继续关注";
    static String sure = "不再关注";
    /**
     * Last resolved picker selection; these are not reset per selection, so a level left as a
     * placeholder keeps whatever an earlier level or an earlier pick set.
     */
    static String name = "";
    static String region = "";

    /**
     * Characters in [centerStart, centerEnd) are enlarged 1.2x and tinted with color, and
     * everything from centerEnd to the end becomes bold, black and 1.3x; text before centerStart
     * stays unstyled. For "85%\nGood" with 0 and 3, "85%" is tinted and "\nGood" is bold black.
     * Indices outside 0..length, or start after end, make setSpan throw.
     */
    public static SpannableString generateCenterSpannableText(String center, int centerStart, int centerEnd,int color) {

        SpannableString s = new SpannableString(center);
        s.setSpan(new RelativeSizeSpan(1.2f), centerStart, centerEnd, 0);
        s.setSpan(new ForegroundColorSpan(color), centerStart, centerEnd, 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), centerEnd, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(1.3f), centerEnd, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.BLACK), centerEnd, s.length(), 0);
        return s;
    }

    /**
     * 获取省市县
     */
    public static void getRegion() {
        // The request runs on the io scheduler and results arrive on the main thread; the lists
        // are rebuilt only when the code is 0 and data is not empty.
        RetrofitHelper.getApiService().getRegion()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<RegionEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<RegionEntity> response) {
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData())) {
                            // The lists are cleared before refilling so repeated calls do not
                            // append duplicates, and the root region becomes the only first-level
                            // item.
                            MyApplication.locationList = null;
                            MyApplication.options1Items.clear();
                            MyApplication.options2Items.clear();
                            MyApplication.options3Items.clear();
                            MyApplication.locationList = response.getData();
                            MyApplication.options1Items.add(response.getData().getName());
                            ArrayList<String> options2Items = new ArrayList<>();
                            ArrayList<ArrayList<String>> districtLists = new ArrayList<>();
                            // Index 0 of the city list is the placeholder "请选择", and its district
                            // entry is "无", so city i in the list maps to child i-1 and the
                            // district lists stay aligned. For children A (districts a1, a2) and B
                            // (none) this gives cities [请选择, A, B] and districts [[无], [请选择, a1,
                            // a2], [无]].
                            if (ObjectUtils.isNotEmpty(response.getData().getChildRegions()) && response.getData().getChildRegions().size() > 0) {
                                options2Items.add("请选择");
                                ArrayList<String> options3Items = new ArrayList<>();
                                options3Items.add("无");
                                districtLists.add(options3Items);
                                for (RegionEntity entity : response.getData().getChildRegions()) {
                                    options2Items.add(entity.getName());
                                    ArrayList<String> districts = new ArrayList<>();
                                    if (ObjectUtils.isNotEmpty(entity.getChildRegions()) && entity.getChildRegions().size() > 0) {
                                        districts.add("请选择");
                                        for (RegionEntity district : entity.getChildRegions()) {
                                            districts.add(district.getName());
                                        }
                                    } else {
                                        districts.add("无");
                                    }
                                    districtLists.add(districts);

                                }
                            } else {
                                // With no children the city list is [无], and that same list object
                                // is added as the only district entry, giving [[无]].
                                options2Items.add("无");
                                districtLists.add(options2Items);
                            }
                            // The list is skipped when its text contains "[]", which is what an
                            // empty list prints.
                            if (!options2Items.toString().contains("[]")) {
                                MyApplication.options2Items.add(options2Items);
                            }

                            //得出[], [[]], [[[]]], [[[[]]]]
                            if (!districtLists.toString().equals("[]")) {
                                MyApplication.options3Items.add(districtLists);
                            }
                        }
                    }
                });
    }

    /**
     * 省市县选择器
     *
     * @param activity              activity
     * @param dataBack              返回选择的省市县
     * @param selectOptions1        选择第一个展示的titleRegion
     * @param selectOptions2        选择第二个展示的titleRegion
     * @param selectOptions3        选择第三个展示的titleRegion
     */
    public static void ShowRegionWindow(Activity activity, int selectOptions1, int selectOptions2, int selectOptions3, final DataBack dataBack) {
        // The select listener checks the three levels in order, and each later level that is not
        // "无" or "请选择" overrides the name and region set by an earlier one, so the deepest real
        // choice wins. With the lists from getRegion, indices (0, 2, 1) resolve to "B" and its
        // region, and the district "无" is skipped.
        optionsPickerView = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                if (!MyApplication.options1Items.get(options1).equals("无") && !MyApplication.options1Items.get(options1).equals("请选择")) {
                    name = "" + MyApplication.options1Items.get(options1);
                    region = MyApplication.locationList.getRegion();
                }
                if (!MyApplication.options2Items.get(options1).get(option2).equals("无") && !MyApplication.options2Items.get(options1).get(option2).equals("请选择")) {
                    name = MyApplication.options2Items.get(options1).get(option2);
                    // option2 - 1 and options3 - 1 undo the placeholder at index 0 that getRegion
                    // put in front of the real children.
                    region = MyApplication.locationList.getChildRegions().get(option2 - 1).getRegion();

                }
                if (!MyApplication.options3Items.get(options1).get(option2).get(options3).equals("无") && !MyApplication.options3Items.get(options1).get(option2).get(options3).equals("请选择")) {
                    name = MyApplication.options3Items.get(options1).get(option2).get(options3);
                    region = MyApplication.locationList.getChildRegions().get(option2 - 1).getChildRegions().get(options3 - 1).getRegion();
                }
                LogUtils.e(name + "---" + region);
                // The raw indices are passed on as picked, so a caller can hand them back as
                // selectOptions on a later call.
                dataBack.dataBack(name, region, options1, option2, options3);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.choose_date_sure);
                final TextView tvCancel = (TextView) v.findViewById(R.id.choose_date_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPickerView.returnData();
                        optionsPickerView.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        optionsPickerView.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .setSelectOptions(selectOptions1, selectOptions2, selectOptions3)
                .build();
        LogUtils.e(MyApplication.options2Items.toString());
        LogUtils.e(MyApplication.options3Items.toString());
        // Depth is decided only from the first real city (index 1). If its district list has more
        // than one entry, the picker uses three levels. If there are cities but that list has one
        // entry or less, it uses two levels. Otherwise it uses one. In the example above, [请选择,
        // a1, a2] gives three levels. If A had no districts, [无] would give two levels even if B
        // had districts.
        if (ObjectUtils.isNotEmpty(MyApplication.options2Items) && MyApplication.options2Items.size() > 0
                && MyApplication.options2Items.get(0).size() > 1
                && (!ObjectUtils.isNotEmpty(MyApplication.options3Items) ||
                MyApplication.options3Items.size() <= 0
                || MyApplication.options3Items.get(0).size() <= 1
                || MyApplication.options3Items.get(0).get(1).size() <= 1)) {
            optionsPickerView.setPicker(MyApplication.options1Items, MyApplication.options2Items);
        } else if (ObjectUtils.isNotEmpty(MyApplication.options3Items) && MyApplication.options3Items.size() > 0 &&
                MyApplication.options3Items.get(0).size() > 1 && MyApplication.options3Items.get(0).get(1).size() > 1) {
            optionsPickerView.setPicker(MyApplication.options1Items, MyApplication.options2Items, MyApplication.options3Items);
        } else {
            optionsPickerView.setPicker(MyApplication.options1Items);
        }
        optionsPickerView.show();

    }

    /**
     * 提示框
     *
     * @param activity activity
     * @param view     view
     * @param dataBack 按钮回调
     */
    public static void ShowNoticeWindow(Activity activity, View view, NoticeWindowDataBack dataBack) {
        // Delegates with the same default texts the static fields start with.
        ShowNoticeWindow(activity, view, "取消关注", "取消关注后景区数据不受影响", "继续关注", "不再关注", dataBack);

    }

    /**
     * 提示框（方式二）
     *
     * @param activity activity
     * @param view     view
     * @param title    标题
     * @param content  提示语
     * @param cancel   按钮左
     * @param sure     按钮右
     * @param dataBack 按钮回调
     */
    public static void ShowNoticeWindow(Activity activity, View view, String title, String content,
                                        String cancel, String sure, NoticeWindowDataBack dataBack) {
        // These go into static fields because initShowNoticeWindow reads its texts from them, so
        // they must be set before that call.
        Utils.title = title;
        Utils.content = content;
        Utils.cancel = cancel;
        Utils.sure = sure;
        initShowNoticeWindow(activity, view, dataBack);
    }


    /**
     * 通用的提示框
     *
     * @param activity activity
     * @param v        view
     * @param dataBack dataBack
     */
    public static void initShowNoticeWindow(final Activity activity, View v, final NoticeWindowDataBack dataBack) {
        //背景变灰
        KeyboardUtils.setWindowAlpha(activity, 0.5f);
        // The window is dimmed to 0.5 alpha just before this, and every close path below sets it
        // back to 1.
        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_notice_window, null, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The texts come from the static fields, not from parameters.
        TextView dialog_negtive = view.findViewById(R.id.window_tv_cancel);
        TextView dialog_positive = view.findViewById(R.id.window_tv_sure);
        TextView tv_title = view.findViewById(R.id.window_tv_title);
        TextView tv_content = view.findViewById(R.id.window_tv_content);
        tv_title.setText(title);
        tv_content.setText(content);
        dialog_negtive.setText(cancel);
        dialog_positive.setText(sure);
        // The negative button only closes the popup; dataBack is not called.
        dialog_negtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.setWindowAlpha(activity, 1f);
                popupWindow.dismiss();


            }
        });
        // The callback runs before alpha is restored and the popup closes.
        dialog_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBack.noticeWindowDataBack();
                KeyboardUtils.setWindowAlpha(activity, 1f);
                popupWindow.dismiss();
            }
        });
        // The popup is focusable and has a transparent background, and together with outside touch
        // this lets a tap outside close it through the dismiss listener.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置透明背景
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Restores alpha on outside taps and back presses too, where no button handler runs.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                KeyboardUtils.setWindowAlpha(activity, 1f);
            }
        });
        // Centred on the window that contains v, with no offset.
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);

    }

    /**
     * 取消关注弹窗
     *
     * @param activity activity
     * @param v        锚点view
     * @param dataBack 取消关注回调
     */
    public static void ShowFocusManager(final Activity activity, View v, final NoticeWindowDataBack dataBack) {
        //背景变灰
        KeyboardUtils.setWindowAlpha(activity, 0.5f);

        // A single action popup whose confirm runs the callback, then restores alpha and
        // dismisses.
        final View view = LayoutInflater.from(activity).inflate(R.layout.layout_focus_manager_window, null, false);
        TextView focus_cancel = view.findViewById(R.id.focus_cancel);
        focus_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBack.noticeWindowDataBack();
                KeyboardUtils.setWindowAlpha(activity, 1f);
                popupWindow.dismiss();
            }
        });
        // Height is fixed at 200 pixels and width wraps the content.
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, 200, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); //设置透明背景
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                KeyboardUtils.setWindowAlpha(activity, 1f);
            }
        });
        // Placed below the anchor and shifted 20 pixels to the right.
        popupWindow.showAsDropDown(v, 20, 0);

    }

    /**
     * Gives each bean a pinyin name and a one-character index, then sorts the list in place and
     * returns that same list. The pinyin is built character by character, so "北京" becomes its
     * syllables joined together. A name that does not start with an uppercase A-Z letter, such as
     * one starting with a digit, gets a "#" prefix and index "#". An empty city name makes
     * charAt(0) throw.
     */
    public static List<WeatherEntity.WeatherInfoBean> sortWeatherCity(List<WeatherEntity.WeatherInfoBean> weatherBeanList) {

        for (WeatherEntity.WeatherInfoBean bean : weatherBeanList) {
            String cityName = bean.getBasic().getName();
            String pinyin = "";
            for (int i = 0; i < cityName.length(); i++) {
                pinyin = pinyin + Pinyin.toPinyin(bean.getBasic().getName().charAt(i));
            }
            if (!Pattern.matches("[A-Z]", "" + pinyin.charAt(0))) {
                pinyin = "#" + pinyin;
            }
            bean.setPinyinName(pinyin);
            bean.setIndex("" + pinyin.charAt(0));
        }

        // Only the first character is compared. Two letter heads, or two non-letter heads, compare
        // as strings; otherwise letters come first. Without that class check "#" (code 35) would
        // sort before "A" (65). Collections.sort is stable, so names with the same initial keep
        // their input order.
        Collections.sort(weatherBeanList, new Comparator<WeatherEntity.WeatherInfoBean>() {
            @Override
            public int compare(WeatherEntity.WeatherInfoBean a, WeatherEntity.WeatherInfoBean b) {
                String aPinyinName = a.getPinyinName();
                String bPinyinName = b.getPinyinName();
                String aPinyinHead = "" + aPinyinName.charAt(0);
                String bPinyinHead = "" + bPinyinName.charAt(0);
                if (Pattern.matches("[A-Z]", aPinyinHead) == Pattern.matches("[A-Z]", bPinyinHead)) {
                    return aPinyinHead.compareTo(bPinyinHead);
                } else {
                    return Pattern.matches("[A-Z]", aPinyinHead) ? -1 : 1;
                }
            }
        });
        LogUtils.i("orderdContacts===" + weatherBeanList);

        return weatherBeanList;
    }

    /**
     * The URL's query pairs, plus clientId and a timestamp in seconds, are sorted by key and
     * joined as key+value with no separators. The secret is appended, then the string is
     * Base64-encoded, hashed with SHA-1 and written as uppercase hex. For "…?b=2&a=1", client "c"
     * and time 1000, the string is "a1b2clientIdctimestamp1000" plus the secret. Query values are
     * signed as they appear, without decoding.
     */
    public static Request achieveSign(String url, String clientId, String clientSecret) throws IOException {


        Map<String, String> param = getUrlParams(getQuery(url));

        long timestamp = System.currentTimeMillis() / 1000;
        param.put("clientId", clientId);
        param.put("timestamp", String.valueOf(timestamp));

        // 对参数名进行排序
        String[] keyResult = param.keySet().toArray(new String[]{});
        // Natural String order is case-sensitive, so uppercase keys sort before lowercase ones.
        Arrays.sort(keyResult);

        StringBuilder sb = new StringBuilder();
        for (String key : keyResult) {
            sb.append(key).append(param.get(key));
        }
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        String sb_base64 = EncodeUtils.base64Encode2String(sb.append(clientSecret).toString().getBytes());
        byte[] sha1byte = DigestUtils.sha1(sb_base64);
        StringBuilder sb_ToHexString = new StringBuilder();
        for (byte aSha1byte : sha1byte) {
            // Masking with 0xff and "%02X" keeps leading zeros, so the 20-byte digest becomes 40
            // uppercase hex characters.
            sb_ToHexString.append(String.format("%02X", aSha1byte & 0xff));
        }


        // "&" is used when the URL already has a query, and the appended timestamp is the same one
        // that was signed.
        String signedUrl = url + (url.contains("?") ? "&" : "?") + "sign=" + sb_ToHexString.toString() + "&clientId=" + clientId + "&timestamp=" + timestamp;
        LogUtils.e(signedUrl);

        return new Request.Builder()
                .url(signedUrl)
                .header("Accept", "application/json").build();

    }

    /**
     * Splits "k=v&k2=v2" into a map. Pairs that do not split into exactly two parts are dropped:
     * "flag", "a=b=c", and "a=" (split drops the trailing empty string). For a repeated key, the
     * later value wins.
     */
    private static Map<String, String> getUrlParams(String param) {
        Map<String, String> map = new HashMap<>(10);
        if (param == null || "".equals(param)) {
            return map;
        }
        String[] params = param.split("&");
        for (String pair : params) {
            String[] p = pair.split("=");
            if (p.length == 2) {
                map.put(p[0], p[1]);
            }
        }
        return map;
    }

    private static String getQuery(String url) {
        if (url != null && url.length() != 0) {
            int ipos = url.indexOf("//");
            if (ipos >= 0 && url.lastIndexOf("/", ipos - 1) < 0) {
                ipos += 2;
            } else {
                ipos = 0;
            }

            int spos = url.indexOf("/", ipos);
            int epos = url.length();
            int qpos = url.indexOf("?", spos);
            if (qpos >= 0) {
                // 跳过 '?'，指向查询串起点
                qpos++;
                // A "#" is trimmed only when it comes after the start of the query.
                if (url.lastIndexOf("#") > qpos) {
                    epos = url.lastIndexOf("#");
                }

                // A URL ending in "?" gives qpos equal to epos, so null is returned.
                return qpos >= 0 && qpos != epos ? url.substring(qpos, epos) : null;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Receives the deepest non-placeholder level's name and region, plus the raw picker indices.
     */
    public interface DataBack {

        void dataBack(String name, String region, int option1, int option2, int option3);

    }

    /**
     * Called only from the confirm button of initShowNoticeWindow and the action of
     * ShowFocusManager, never when the popup is cancelled or dismissed.
     */
    public interface NoticeWindowDataBack {
        void noticeWindowDataBack();
    }

}
