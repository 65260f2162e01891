/*
 * Lets the user draw a gesture and bind it to a contact, either a new one typed into a dialog or
 * one picked from the stored list. The drawn gesture stays in a field until it is saved. Each
 * binding is stored in a private gesture file under the name "name,number", which is also the key
 * used to check for duplicates. Saving a new contact inserts it inside a transaction, then stores
 * the gesture, starts an insert thread and broadcasts the contact. Helper listener classes wired
 * to the buttons and title bar call the package-private methods here.
 */
package com.welvemex.zxl.appproject.fragment;

import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.GestureOverlayView.OnGestureListener;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvemex.zxl.appproject.R;
import com.welvemex.zxl.appproject.activity.MainActivity;
import com.welvemex.zxl.appproject.bean.ContactBean;
import com.welvemex.zxl.appproject.db.ContactDatabase;
import com.welvemex.zxl.appproject.view.ContactListDialog;
import com.welvemex.zxl.appproject.view.CustomDialog;
import com.welvemex.zxl.appproject.view.CustomDialogBuilder;
import com.welvemex.zxl.appproject.view.TitleView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.List;

public class AddGestureFragment extends Fragment {
	//添加手势视图
	EditText nameEdit,phoneEdit;
	Button createButton,fromContactButton;
	TextView existTipView;
	/**
	 * The library is reloaded on every resume, so the add and lookup methods need onResume to have
	 * run first.
	 */
	GestureLibrary gestureLibrary;
    private View rootView;
	private  TitleView titleView;
	FragmentActivity hostActivity;//fragment所在的activity
	/**
	 * The field is null until a gesture is captured and again after clearGesture. While it is
	 * null, both save paths show a toast instead of saving.
	 */
	Gesture gesture;//手势实例
	private  GestureOverlayView gestureOverlay;
	LinearLayout dialogView;//显示联系人对话框
	//监听创建-添加按钮
	private View.OnClickListener clickListener=new AddGestureButtonListener(this);
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_add_gesture,container,false);
	}
	@Override
	public  final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The title view is found in the fragment's own view, but the buttons, tip text and
		// overlay are found through the host activity's view tree.
		rootView=getView();
		hostActivity=getActivity();
		titleView=(TitleView) rootView.findViewById(R.id.title);
		createButton=(Button) hostActivity.findViewById(R.id.btnCreate);
		fromContactButton=(Button) hostActivity.findViewById(R.id.btnFromCon);
		existTipView=(TextView) hostActivity.findViewById(R.id.tvGestureIsExist); 
		gestureOverlay=(GestureOverlayView) hostActivity.findViewById(R.id.gestures_overlay);
		gestureOverlay.addOnGestureListener(new com.welvemex.zxl.appproject.fragment.AddGestureRecognizerListener(this));
		titleView.setTitle(R.string.title_addgesture);
		titleView.setRightButton(new ClearGestureListener(this));
		titleView.setOnLeftClickListener(new AddGestureBackListener(this));
		createButton.setOnClickListener(clickListener);
		fromContactButton.setOnClickListener(clickListener);
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		// Re-reading the file here picks up gestures saved since the fragment last resumed.
		gestureLibrary=GestureLibraries.fromPrivateFile(hostActivity, "gestures");
    	gestureLibrary.load();//加载手势
	}

	//为已有联系人添加手势
	void addGestureForContact(String name,String phoneNumber){
		if(gesture!=null){
			// Only a non-empty name with a number of exactly 11 characters is stored. Any other
			// input does nothing and shows no message.
			if(name.length()!=0&&phoneNumber.length()==11){
				// The key joins name and number with a comma, so name A with an 11-digit number
				// becomes "A," followed by those digits.
				if(hasGesture(name+","+phoneNumber)){
					showToast("此联系人已添加手势");
				}else{
					gestureLibrary.addGesture(name+","+phoneNumber, gesture);
					if(gestureLibrary.save()){
						showToast(name+phoneNumber+"添加手势成功");
					}
				}
			}
		}else{
			showToast("请在手势区域输入手势");
		}
	}

	//显示创建新联系人对话框
	void showCreateContactDialog(){
		// nameEdit and phoneEdit are set only here, so this dialog must be shown before
		// saveContact reads them.
		dialogView=(LinearLayout) LayoutInflater.from(hostActivity).inflate(R.layout.dialog_create_contant, null);
		nameEdit=(EditText) dialogView.findViewById(R.id.etCreateName);
		phoneEdit=(EditText) dialogView.findViewById(R.id.etPhoneNumber);
		CustomDialogBuilder builder=new CustomDialogBuilder(hostActivity);
		builder.setTitle("创建新联系人");
		builder.setPositiveButton("确定", new ResetDialogListener(this));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		builder.setContentView(dialogView);
		CustomDialog dialog=builder.create();
		dialog.show();
		//清除此标记，使对话框中的输入框可以弹出软键盘
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
	}

	//显示联系人列表对话框
	void showContactListDialog(){
		// Rows come back from the local table sorted by sortKey.
		List list=ContactDatabase.getInstance(hostActivity).queryAll();
		ContactListDialog contactListDialog=new ContactListDialog(hostActivity, list);
		contactListDialog.setOnContactSelectListener(new ContactPickListener(this, contactListDialog));
		contactListDialog.show();
	}

	//返回第一个界面
	void backToFirstTab(){
		// Switches from slot 2 to slot 0 of MainActivity's static array and moves the tab
		// indicator to match. Slot 1 is left as it is.
		getFragmentManager().beginTransaction().hide(MainActivity.fragments[2]).show(MainActivity.fragments[0]).commit();
		FragmentIndicator.selectTab(0);
	}

	//清除手势区域的笔画
	void clearGesture(){
		// Passing false clears the strokes without animation. Nulling the field makes both save
		// paths ask for a new gesture.
		gestureOverlay.clear(false);
		gesture=null;
	}

	private boolean hasGesture(String name){
		//手势名称的规定是联系人姓名和号码之间用逗号分隔
		boolean flag=false;
		// The method scans every entry name in turn, and a match needs the exact name-and-number
		// string.
		for(String item:gestureLibrary.getGestureEntries()){
			if(name.equals(item)){
				flag=true;
				break;
			}
		}
		return flag;
	}
	void showToast(String content){
		//吐司
		Toast.makeText(hostActivity, content, Toast.LENGTH_LONG).show();
	}
	public final void saveContact(){
		
		if(gesture!=null){
				String name=nameEdit.getText().toString().trim();
				String phoneNumber=phoneEdit.getText().toString().trim();
				if(name.length()==0){
					nameEdit.setError("姓名不能为空");
				}else if(phoneNumber.length()==0||phoneNumber.length()!=11){
					phoneEdit.setError("号码输入错误");
				}else{
				if(name.length()!=0&&phoneNumber.length()==11){
					//保存联系人
					ContactDatabase contactDatabase=ContactDatabase.getInstance(hostActivity);
					try{
						contactDatabase.beginTransaction();
						ContactBean contactBean=new ContactBean();
						contactBean.setName(name);
						contactBean.setNumber(phoneNumber);
						// Builds one character per name character: the first character of the
						// first string that toHanyuPinyinStringArray returns, or the original character when it
						// returns null.
						String sortKey="";
						// For example, the name 张A gives zA, since pinyin4j returns zhang1 for 张
						// and null for A.
						for(int i=0;i<name.length();i++){
							String [] word=PinyinHelper.toHanyuPinyinStringArray(name.charAt(i));
							if(word!=null){
								sortKey+=word[0].charAt(0);
							}
							else{
								sortKey+=name.charAt(i);
							}
						}
						contactBean.setSortKey(sortKey);
						//插入到通信录中
						if(contactDatabase.insertContact(contactBean)){
							// The row becomes permanent only at endTransaction in the finally
							// block, after the gesture is saved and the broadcast is sent.
							contactDatabase.commitTransaction();
							gestureLibrary.addGesture(name+","+phoneNumber, gesture);
							//将联系人信息保存
							if(gestureLibrary.save()){
								showToast(name+phoneNumber+"新联系人添加手势成功");
							}
							new InsertContactThread(this,contactBean).start();
							//发送广播
							Intent intent=new Intent("com.project.ContactUpdate.action");
							Bundle bundle=new Bundle();
							bundle.putSerializable("contact", contactBean);
							intent.putExtras(bundle);
							hostActivity.sendBroadcast(intent);
						}
					}catch (Exception e) {
					}finally{
						contactDatabase.endTransaction();
					}
				}
				}
			}else{
			showToast("请在手势区域输入手势");
		}

	}
	//手势监听，获取输入的手势
			
			private class AddGestureRecognizerListener implements OnGestureListener {

				@Override
				public void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {
					
				}

				@Override
				public void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {
					
					gesture=overlay.getGesture();
					if(nameEdit!=null&&nameEdit.getText().toString().trim().length()!=0){
						if(hasGesture(nameEdit.getText().toString().trim()+","+phoneEdit.getText().toString().trim())){
							existTipView.setText("该联系人已设置过手势");
						}
					}
				}

				@Override
				public void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
					
				}

				@Override
				public void onGesture(GestureOverlayView overlay, MotionEvent event) {
				}
			}
}
