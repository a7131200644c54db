/*
 * Builds and shows selection dialogs for one Context. They are a one-column option picker, a
 * year-month-day date picker and a three-level province/city/district picker loaded from the
 * city.json asset. Multi-select and pay-type dialogs are handed to their own dialog classes. Each
 * picker goes through bottomDlg so it spans the width at the bottom of the screen. Results return
 * through the callback interfaces declared here, and every picker passes modified as false. City
 * data is parsed once per instance into three parallel lists that the picker reads by index.
 */
package com.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.common.ui.dialogs.PayTypeDialog;
import com.common.ui.dialogs.SelectDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cymetor.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DialogUtil {

    private static final String TAG = DialogUtil.class.getSimpleName();
    /**
     * Context used to build every dialog and to open the city asset.
     */
    final Context mContext;

    public static DialogUtil with(Context context) {
        return new DialogUtil(context);
    }


    private DialogUtil() {
        mContext = null;
    }

    public DialogUtil(Context context) {
        this.mContext = context;
    }

    /**
     * Makes a dialog-mode picker full width and anchored to the bottom, with a 0.3 dim behind it.
     * Returns with no change when the picker has no dialog.
     */
    private void bottomDlg(BasePickerView dialogView) {
        Dialog dialog = dialogView.getDialog();
        if (dialog == null) return;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

        params.leftMargin = 0;
        params.rightMargin = 0;
        dialogView.getDialogContainerLayout().setLayoutParams(params);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // The window fills the screen, and the content stays at the bottom because of the
            // BOTTOM gravity set on its container above.
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setDimAmount(0.3f);
        }
    }


    // region  多项选择对话框
    public void showMultiSelectDlg(List<String> strings, List<String> items, int type, OnMultiSelectCallback callback) {
        // SelectDialog handles both the UI and the callback; type is passed through as given.
        new SelectDialog(mContext).setDatas(strings, items, type, callback).show();
    }
    //endregion

    public void showPayDialog(OnPayTypeSelectCallback callback) {
        new PayTypeDialog(mContext, callback).show();
    }

    /**
     * Values of the type argument delivered to OnSelect; PayTypeDialog receives the callback.
     */
    public interface OnPayTypeSelectCallback {
        int PAY_TYPE_WX = 2;
        int PAY_TYPE_ALI = 1;

        void OnSelect(int type);
    }


    public interface OnMultiSelectCallback {

        /*是否可编辑*/
        boolean isEditable();

        void OnSelect(String text, boolean modified);
    }

    public interface OnDateSelectCallback {
        void OnSelect(String text, boolean modified);
    }


    public interface OnItemSelectCallback {
        public void OnSelect(int position, boolean modified);
    }


    /**
     * One-column picker over data. The callback gets the chosen index, not the string.
     */
    public void showSelectDlg2(List<String> data, OnItemSelectCallback callback) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                callback.OnSelect(options1, false);

            }
        }).setTitleText("选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .isDialog(true)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(Color.TRANSPARENT)
                .build();
        // bottomDlg runs after build, once the dialog and container exist, and before the data is
        // set and the picker is shown.
        bottomDlg(pickerView);
        pickerView.setPicker(data);
        pickerView.show();
    }


    public void showDatePicker(OnDateSelectCallback callback) {
        // The chosen Date is formatted by getTime before it reaches the callback.
        TimePickerView pvTime = new TimePickerBuilder(mContext, (date, v) -> {
            Log.i("pvTime", "onTimeSelect");
            callback.OnSelect(getTime(date), false);

        })

                .setType(new boolean[]{true, true, true, false, false, false}) // 分别对应年月日时分秒
                .isDialog(true)
                .setItemVisibleCount(7)
                .setLineSpacingMultiplier(1.8f)
                .isAlphaGradient(false)
                .build();
        bottomDlg(pvTime);
        pvTime.show();
    }

    /**
     * Formats the date as yyyy-MM-dd in the default time zone with zero padding, so day 5 of month
     * 3 ends in -03-05. Each call makes a new SimpleDateFormat, so no instance of that
     * non-thread-safe class is shared.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    public interface OnCitySelectCallback {
        void OnSelect(CityBean[] cityBeans, boolean modified);
    }

    /**
     * initCity runs first so the three lists are filled before setPicker reads them.
     */
    public void showCityPicker(OnCitySelectCallback callback) {
        initCity();

        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The picker's indices map straight into the nested items lists. For example,
                // indices 2, 0, 4 select province 2, its first city and that city's fifth
                // district. This works because the city and district lists were built in the same
                // order as each province's items. The casts are needed because items is typed by
                // the raw generic.
                CityBean province = DialogUtil.this.province.get(options1);
                CityBean city = (CityBean) province.items.get(options2);
                CityBean district = (CityBean) city.items.get(options3);
                callback.OnSelect(new CityBean[]{province, city, district}, false);
            }
        })
                .setTitleText("城市选择")
                .setContentTextSize(20)
                .setDividerColor(Color.LTGRAY)

                .isDialog(true)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(Color.TRANSPARENT)
                .build();
        bottomDlg(pvOptions);

        //三级选择器
        Log.e(TAG, "showCityPicker: " + province.size() + "|" + city.size() + "|" + district.size());
        pvOptions.setPicker(province, city, district);
        pvOptions.show();
    }

    private void initCity() {

        // Parsing happens once per DialogUtil; later calls find province filled and reuse all
        // three lists.
        if (!province.isEmpty()) return;

        String JsonData = getJson(mContext, "city.json");//获取assets目录下的json文件数据

        //用Gson 转成实体
        province = new Gson().fromJson(JsonData, new TypeToken<ArrayList<CityBean<CityBean<CityBean>>>>() {
        }.getType());
        // Fills the parallel lists that the three-level picker expects: city[i] is province i's
        // cities, and district[i][j] is the districts of city j in province i.
        for (CityBean pro : province) {
            city.add(pro.items);

            ArrayList<ArrayList<CityBean>> districts = new ArrayList<>();

            for (Object c : pro.items) {
                CityBean cityBean = (CityBean) c;
                districts.add(cityBean.items);
            }
            district.add(districts);

        }
    }

    /**
     * Shared by initCity and the city picker callback; filled on first use and kept for the life
     * of the instance.
     */
    ArrayList<CityBean> province = new ArrayList<>();
    ArrayList<ArrayList<CityBean<CityBean>>> city = new ArrayList<>();
    ArrayList<ArrayList<ArrayList<CityBean>>> district = new ArrayList<>();

    /**
     * Reads a whole asset file as text. Line breaks are dropped, and on an IOException whatever
     * was read so far, possibly "", is returned. The reader is closed once the file is read.
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Node of the city tree. items holds the next level down, typed T, and toString returns only
     * the name.
     */
    public class CityBean<T> {
        public String id;
        public String name;
        public ArrayList<T> items;

        @Override
        public String toString() {
            return name;
        }
    }
}
