/*
 * Shows the stored contacts in a list grouped by the upper-case first letter of each sort key,
 * with a side letter bar and a floating letter hint added straight to the window.
 * onActivityCreated wires up the views and loads contacts from ContactDatabase through
 * loadContacts, which maps each letter to its first list position. It also registers a receiver
 * that inserts broadcast contacts at those positions. The list's context menu either edits a
 * contact in a dialog, or deletes it from the database and rebuilds the index through
 * reloadContacts. onDestroy unregisters the receiver and removes the hint view.
 */
package com.welvemex.zxl.appproject.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welvemex.zxl.appproject.R;
import com.welvemex.zxl.appproject.bean.ContactBean;
import com.welvemex.zxl.appproject.db.ContactDatabase;
import com.welvemex.zxl.appproject.view.CustomDialog;
import com.welvemex.zxl.appproject.view.CustomDialogBuilder;
import com.welvemex.zxl.appproject.view.MyLetterListView;
import com.welvemex.zxl.appproject.view.TitleView;
import com.welvemex.zxl.appproject.view.adapter.ContactAdapter;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 联系人fragment
 */
public class ContentFragment extends Fragment {
	private TitleView titleView;
	private MyLetterListView letterListView;
	private LinearLayout dialogLayout;
	/**
	 * Replaced by a new adapter on each load; the receiver and other listeners in this package
	 * read it.
	 */
	ContactAdapter adapter;
	ListView listView;
	/**
	 * Holds ContactBean items. Null tells loadContacts to query the database again.
	 */
	List contacts;                //联系人列表
	private View rootView;
	TextView overlayText;           //覆盖在content上面的快速索引字母（大写）
	FragmentActivity hostActivity;
	/**
	 * Same length as contacts. Only the first index of each letter group gets a letter; every
	 * other slot stays null.
	 */
	String[] sections;              //首字母数组
	/**
	 * Keys are single upper-case letters or #, and values are Integer list positions.
	 */
	HashMap indexMap;         //首字母到列表位置的索引
	Handler handler;
	HideHintRunnable hideHintRunnable;
	/**
	 * The same ids are used when building the context menu and when dispatching the selected item.
	 */
	private final int MENU_EDIT_ID = Menu.FIRST;
	private final int MENU_DELETE_ID = Menu.FIRST+1;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.fragment_content, container, false);
		return view;
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		// getView returns the view built in onCreateView, which exists by the time
		// onActivityCreated runs.
		rootView = getView();
		hostActivity = getActivity();
		//快速索引的提示字符
		overlayText = (TextView) LayoutInflater.from(hostActivity).inflate(R.layout.content_overlay, null);
		overlayText.setVisibility(View.INVISIBLE);
		// The hint window can neither take focus nor receive touches, so it floats over the list
		// without blocking scrolling. It starts invisible.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
				PixelFormat.TRANSLUCENT);
		WindowManager windowManager = (WindowManager) hostActivity.getSystemService(Context.WINDOW_SERVICE);
		// The hint is added to the WindowManager rather than to the layout, so onDestroy must
		// remove it there.
		windowManager.addView(overlayText, lp);
		//标题
		titleView = (TitleView) rootView.findViewById(R.id.title);
		titleView.setTitle(R.string.title_content);

		// The list and letter bar are looked up through the activity, so the fragment's layout
		// must already be attached to it.
		this.listView = (ListView) hostActivity.findViewById(R.id.lvContacts);
		letterListView = (MyLetterListView) hostActivity.findViewById(R.id.MyLetterListView01);

		// Registering the fragment makes onCreateContextMenu supply the edit and delete items when
		// a row is long-pressed.
		listView.setOnCreateContextMenuListener(this);

		// indexMap must exist before loadContacts runs, because loadContacts fills it.
		indexMap = new HashMap();
		handler = new Handler();
		hideHintRunnable = new HideHintRunnable(this);
		loadContacts();

		// The receiver stays registered for the fragment's whole life and is unregistered in
		// onDestroy.
		IntentFilter receiverFilter = new IntentFilter("com.project.ContactUpdate.action");
		hostActivity.registerReceiver(contactReceiver, receiverFilter);

		titleView.setOnLeftClickListener(new TitleBackListener(this));
		titleView.setRightButton("更新", new TitleRightListener(this));
		letterListView.setOnLetterChangeListener(new LetterIndexListener(this));

	}

	@Override
	public final boolean onContextItemSelected(MenuItem item){
		EditText nameEditText, numberEditText;
		AdapterView.AdapterContextMenuInfo  info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();


		// The same position selects the ListView item and, when deleting, the entry removed from
		// contacts.
		int position = info.position;
		final ContactBean contactBean = (ContactBean)listView.getItemAtPosition(position);
		switch (item.getItemId()){
			case MENU_EDIT_ID:
			{
				//更新联系人信息
				dialogLayout = (LinearLayout) LayoutInflater.from(hostActivity).inflate(R.layout.dialog_create_contant, null);
				nameEditText = (EditText)dialogLayout.findViewById(R.id.etCreateName);
				numberEditText = (EditText)dialogLayout.findViewById(R.id.etPhoneNumber);
				// The name from before editing goes to EditConfirmListener together with the two
				// edit fields and the bean.
				final String oldName = contactBean.getName();
				nameEditText.setText(contactBean.getName());
				numberEditText.setText(contactBean.getNumber());
				CustomDialogBuilder builder = new CustomDialogBuilder(hostActivity);
				builder.setTitle("修改信息");
				builder.setPositiveButton("确定", new EditConfirmListener(this, nameEditText, numberEditText, contactBean, oldName));
				builder.setNegativeButton("取消", new CancelListener(this));
				builder.setContentView(dialogLayout);
				CustomDialog editDialog = builder.create();
				editDialog.show();
				Window window = editDialog.getWindow();
				//清除该标志，使对话框中的输入框可以弹出软键盘
				window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
				break;
			}
			case MENU_DELETE_ID:
				// The contact is removed from the database by name and from the in-memory list by
				// position, and then the whole list is reloaded.
				ContactDatabase dbHelper = ContactDatabase.getInstance(hostActivity);
				dbHelper.deleteByName(contactBean.getName());
				contacts.remove(position);
				adapter.notifyDataSetChanged();
				//删除后位置变化，重建首字母索引
				reloadContacts();
				break;
			default:
				break;
		}
		// The superclass result is returned even for items handled here.
		return super.onContextItemSelected(item);
	}

	/**
	 * 加载联系人列表，按首字母建立索引，并创建listview的adapter
	 */
	void loadContacts(){
		// Does nothing while contacts is loaded; reloadContacts sets it to null to force a fresh
		// query.
		if(contacts==null){
			ContactDatabase dbHelper = ContactDatabase.getInstance(hostActivity);
			//加载联系人列表，完成按首字母的分类
			contacts = dbHelper.queryAll();
			sections = new String[contacts.size()];
			for(int i=0;i<contacts.size();i++){
				String currentStr = getSectionLetter(((ContactBean)contacts.get(i)).getSortKey());
				// Item 0 is compared with a space, which getSectionLetter never returns, so the
				// first contact always starts a section.
				String previewStr = (i - 1) >= 0 ? getSectionLetter(((ContactBean)contacts.get(i-1)).getSortKey()) : " ";
				// For example, letters A, A, B, # give indexMap {A=0, B=2, #=3} and sections [A,
				// null, B, #].
				if(!previewStr.equals(currentStr)){
					String name = getSectionLetter(((ContactBean)contacts.get(i)).getSortKey());
					indexMap.put(name, i);
					sections[i] = name;
				}
			}
			adapter = new ContactAdapter(hostActivity, contacts);
			listView.setAdapter(adapter);
		}
	}

	/**
	 * 从数据库重新加载联系人列表，重建首字母索引
	 */
	void reloadContacts(){
		// Clearing indexMap drops the positions of letters that are no longer present before
		// loadContacts refills it.
		contacts = null;
		indexMap.clear();
		loadContacts();
	}

	/**
	 * 将输入字符串中的汉字转换成其汉语拼音的首字母
	 * @param initials 需要转换的汉字或其它
	 * @return 汉语拼音首字母，不支持的字符原样返回
     */
	public static String toPinyinInitials(String initials){
		// Each character that has pinyin readings contributes the first letter of its first
		// reading, and any other character is copied as is. For example, 张a becomes za. A null
		// argument throws NullPointerException at toCharArray.
		String pinyinStr = "";
		char[] chars = initials.toCharArray();

		for (int i=0;i<chars.length;i++){
			char c = chars[i];
			// pinyin4j returns null for characters that are not Chinese, which sends them to the
			// copy branch.
			String[] temp = PinyinHelper.toHanyuPinyinStringArray(c);
			if(temp!=null){
				pinyinStr += temp[0].charAt(0);
				continue;
			}
			pinyinStr += c;
		}
		return pinyinStr;
	}

	/**
	 * 功能：获得一个字符串的首字母（大写），不是英文字母时返回#
	 */
	static String getSectionLetter(String str) {
		// Null, empty or blank input gives #.
		String result = "#";
		if(str!=null && str.trim().length()!=0){
			// Only the first non-blank character counts. For example, "  bob" gives B and "1abc"
			// gives #.
			char ch = (str.trim().substring(0, 1)).charAt(0);
			// 英文字母的正则表达式
			String reg = "^[A-Za-z]+$";
			// The pattern is matched against that single character, so only an ASCII letter
			// passes.
			if (Pattern.compile(reg).matcher(ch + "").matches()) {
				result = (ch + "").toUpperCase();
			}
		}
		return result;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,ContextMenu.ContextMenuInfo menuInfo){
		// Both items use order 0, so they appear in insertion order with edit first.
		menu.add(0, MENU_EDIT_ID, 0, "修改信息");
		menu.add(0, MENU_DELETE_ID, 0, "删除此项");
	}
	
	public final void g(){
	}
	
	@Override
	public final void onResume(){
		super.onResume();
	}
	
	@Override
	public final void onDestroy(){
		super.onDestroy();
		// This pairs with the registration in onActivityCreated, and removeView drops the hint
		// window added there.
		hostActivity.unregisterReceiver(contactReceiver);
		((WindowManager) hostActivity.getSystemService(Context.WINDOW_SERVICE)).removeView(overlayText);
	}

	/**
	 * 接收联系人更新广播，把新联系人插入列表
	 */
	BroadcastReceiver contactReceiver = new ContactUpdateReceiver(this);
}
