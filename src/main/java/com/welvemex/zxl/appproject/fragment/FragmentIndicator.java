/*
 * Builds a horizontal bar of three tabs, each an icon above a label, and reports tab clicks
 * through an ItemSelectListener. Selection state lives in static fields shared by all instances,
 * so other classes such as TitleBackListener can call selectTab statically to restyle the tabs.
 * selectTab first restores the unselected look of the current tab, then applies the selected look
 * to the new one. Clicks on the first tab also flip gestureExpanded and call
 * GestureFragment.setOverlayVisible.
 */
package com.welvemex.zxl.appproject.fragment;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvemex.zxl.appproject.R;

/**
 * fragment管理通过点击fragment下方的按钮来实现切换，
 * 第一个（拨打电话）按钮除切换拨打电话fragment外，还兼具手势键盘展开和收起的功能
 */
public class FragmentIndicator extends LinearLayout implements View.OnClickListener{

    /**
     * Static so that selectTab can run without an instance. It is reset to initialIndex whenever
     * the two-argument constructor runs.
     */
    private static int currentIndex;
    private int initialIndex = 0;
    /**
     * Starts true and flips on every click on tab 0 while a listener is set. It decides which
     * toggle label and overlay state that click applies.
     */
    static boolean gestureExpanded = true;
    //底部三个按钮的数组
    private static View[] tabViews;
    /**
     * While this is null, onClick ignores every click, including the gesture keyboard toggle.
     */
    private ItemSelectListener listener;

    /**
     * Only the two-argument constructor builds the tabs; this one leaves tabViews untouched.
     */
    private FragmentIndicator(Context context){
        super(context);
    }

    public FragmentIndicator(Context context, AttributeSet attrs){
        super(context, attrs);
        // Tab 0 gets the selected background below, matching this starting index of 0.
        currentIndex = initialIndex;

        this.setOrientation(HORIZONTAL);
        tabViews = new View[3];

        // The Integer tag on each tab is read back in onClick, and the string tags let selectTab
        // and onClick find the icon and label inside a tab.
        tabViews[0] = createTabView(R.drawable.icon_call, R.string.tab_mycourse,"icon_tag_0","text_tag_0");
        tabViews[0].setBackgroundResource(R.drawable.indic_select);
        tabViews[0].setTag(0);
        tabViews[0].setOnClickListener(this);
        this.addView(tabViews[0]);

        tabViews[1] = createTabView(R.drawable.icon_contact, R.string.tab_startcallname,"icon_tag_1","text_tag_1");
        // Color.alpha(0) is 0, a fully transparent color, which is the unselected background.
        tabViews[1].setBackgroundColor(Color.alpha(0));
        tabViews[1].setTag(1);
        tabViews[1].setOnClickListener(this);
        this.addView(tabViews[1]);

        tabViews[2] = createTabView(R.drawable.icon_at, R.string.tab_warningclass,"icon_tag_2","text_tag_2");
        tabViews[2].setBackgroundColor(Color.alpha(0));
        tabViews[2].setTag(2);
        tabViews[2].setOnClickListener(this);
        this.addView(tabViews[2]);
    }

    /**
     *
     * 功能：创建图片在上、标题在下的view
     * @param id：图片的id
     * @param i：标题的id
     */
    private View createTabView(int id, int i,String tag_icon,String tag_text){
        //创建一个线性布局
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Weight 1.0 on each tab splits the bar's width evenly among the three.
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,1.0f));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        //创建一个图片
        ImageView iventGestures = new ImageView(getContext());
        // These tag strings must match the ones selectTab and onClick pass to findViewWithTag.
        iventGestures.setTag(tag_icon);
        iventGestures.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
        iventGestures.setImageResource(id);
        // These padding values are in pixels.
        iventGestures.setPaddingRelative(0, 8, 0, 0);

        //创建一个文本
        TextView textView = new TextView(getContext());
        textView.setTag(tag_text);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f));
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        textView.setText(i);
        textView.setPadding(0, 5, 0, 0);

        //把图片和文本添加到linearLayout中
        linearLayout.addView(iventGestures);
        linearLayout.addView(textView);
        return linearLayout;
    }

    /**
     *
     * 功能：实现按钮效果，改变图片和文字颜色
     * @param active：要选中的按钮位置
     *
     */
    public static void selectTab(int active){
        //先恢复之前的按钮背景图，恢复字体和背景颜色
        tabViews[currentIndex].setBackgroundColor(Color.alpha(0));
        // Tab 0 also gets back its text size and label here, because the toggle in onClick changes
        // them to 11 and a different text.
        switch (currentIndex){
            case 0:
                ImageView iconDialM = (ImageView)tabViews[currentIndex].findViewWithTag("icon_tag_0");
                iconDialM.setImageResource(R.drawable.icon_call);
                TextView textDial = ((TextView)tabViews[currentIndex].findViewWithTag("text_tag_0"));
                textDial.setTextColor(Color.GRAY);
                textDial.setTextSize(13);
                textDial.setText("拨打电话");
                break;
            case 1:
                ImageView iconContactM = (ImageView)tabViews[currentIndex].findViewWithTag("icon_tag_1");
                iconContactM.setImageResource(R.drawable.icon_contact);
                TextView textContact = ((TextView)tabViews[currentIndex].findViewWithTag("text_tag_1"));
                textContact.setTextColor(Color.GRAY);
                break;
            case 2:
                ImageView iconAtM = (ImageView)tabViews[currentIndex].findViewWithTag("icon_tag_2");
                iconAtM.setImageResource(R.drawable.icon_at);
                TextView textWarning = ((TextView)tabViews[currentIndex].findViewWithTag("text_tag_2"));
                textWarning.setTextColor(Color.GRAY);
                break;
        }

        //设置active选项的按钮背景，修改按钮字体和颜色，并设置active为currentIndex
        tabViews[active].setBackgroundResource(R.drawable.indic_select);
        // For example, selectTab(2) with currentIndex 0 first gives tab 0 back its grey call icon
        // and label, then gives tab 2 the selected background, icon and white label, and stores 2.
        switch (active){
            case 0:
                ImageView iconDialM = (ImageView)tabViews[active].findViewWithTag("icon_tag_0");
                // Tab 0 shows icon_dial_up_p and the 拨打电话 label whatever the value of
                // gestureExpanded.
                iconDialM.setImageResource(R.drawable.icon_dial_up_p);
                TextView textDial = (TextView)tabViews[active].findViewWithTag("text_tag_0");
                textDial.setTextColor(Color.WHITE);
                textDial.setTextSize(13);
                textDial.setText("拨打电话");
                break;
            case 1:
                ImageView iconContactM = (ImageView)tabViews[active].findViewWithTag("icon_tag_1");
                iconContactM.setImageResource(R.drawable.icon_contact_selected);
                TextView textContact = (TextView)tabViews[active].findViewWithTag("text_tag_1");
                textContact.setTextColor(Color.WHITE);
                break;
            case 2:
                ImageView iconAtM = (ImageView)tabViews[active].findViewWithTag("icon_tag_2");
                iconAtM.setImageResource(R.drawable.icon_at_selected);
                TextView textWarning = (TextView)tabViews[active].findViewWithTag("text_tag_2");
                textWarning.setTextColor(Color.WHITE);
                break;
        }
        // Updated last, so the restore step above acts on the tab that was current on entry.
        currentIndex = active;
    }

    /**
     * 设置回调方法
     */
    public final void setOnTabSelectedListener(ItemSelectListener listener){
        this.listener = listener;
    }

    @Override
    public void onClick(View view){
        if(listener != null){
            //三个按钮的点击指向对应的view
            int tag = (Integer) view.getTag();
            switch (tag){
                case 0:
                    if(currentIndex != 0){
                        listener.onItemSelected(0);
                        selectTab(0);
                    }
                    break;
                case 1:
                    if(currentIndex != 1){
                        listener.onItemSelected(1);
                        selectTab(1);
                    }
                    break;
                case 2:
                    if(currentIndex != 2){
                        listener.onItemSelected(2);
                        selectTab(2);
                    }
                    break;
            }

            //拨打电话按钮同时切换手势键盘的展开和收起
            if(tag==0){
                // This runs after selectTab(0), so it overrides the icon and label just set. On
                // the first tap, gestureExpanded goes from true to false, the label becomes 展开手势键盘
                // and setOverlayVisible(true) runs; the next tap reverses all three.
                if(gestureExpanded){
                    gestureExpanded = false;
                    ImageView iventGestures = (ImageView)tabViews[0].findViewWithTag("icon_tag_0");
                    iventGestures.setImageResource(R.drawable.icon_dial_up_p);
                    TextView textDial = (TextView)tabViews[0].findViewWithTag("text_tag_0");
                    textDial.setTextColor(Color.WHITE);
                    // The toggle labels use size 11; selectTab puts back 13 when tab 0 is restored
                    // or selected.
                    textDial.setTextSize(11);
                    textDial.setText("展开手势键盘");
                    GestureFragment.setOverlayVisible(true);
                }else{
                    gestureExpanded = true;
                    ImageView iconDialM = (ImageView)tabViews[0].findViewWithTag("icon_tag_0");
                    iconDialM.setImageResource(R.drawable.icon_dial_down_p);
                    TextView textDial = (TextView)tabViews[0].findViewWithTag("text_tag_0");
                    textDial.setTextColor(Color.WHITE);
                    textDial.setTextSize(11);
                    textDial.setText("收起手势键盘");
                    GestureFragment.setOverlayVisible(false);
                }
            }
        }
    }
}
