/*
 * Shows the saved gesture list and a gesture overlay for dialing, loading gestures from the
 * private file "gestures" into a static GestureLibrary. onActivityCreated loads the library,
 * attaches a GestureListener to the overlay and a GestureAdapter to the swipe list, and sets the
 * title and delete listeners. onResume starts a GestureLoadTask through reloadGestures, first
 * cancelling any task that is still unfinished. The library and overlay are static so that
 * FragmentIndicator can reach the overlay through setOverlayVisible without a fragment reference.
 */
package com.welvemex.zxl.appproject.fragment;

import android.content.Intent;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welvemex.zxl.appproject.R;
import com.welvemex.zxl.appproject.activity.HelpActivity;
import com.welvemex.zxl.appproject.view.SwipeListView;
import com.welvemex.zxl.appproject.view.TitleView;
import com.welvemex.zxl.appproject.view.adapter.GestureAdapter;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * 手势列表及手势拨号界面
 */
public class GestureFragment extends Fragment {
	/**
	 * Both static fields are overwritten whenever onActivityCreated runs, so they refer to the
	 * library and overlay set up most recently.
	 */
	static GestureLibrary gestureLibrary;
	static GestureOverlayView gestureOverlay;
	private TitleView titleView;
	//识别手势得到的匹配结果
	ArrayList predictions;
	GestureAdapter gestureAdapter;
	SwipeListView listView;
	FragmentActivity activity;
	private View rootView;
	final Comparator comparator = new NameComparator(this);
	/**
	 * Holds the latest load task so that reloadGestures and onDestroy can cancel it.
	 */
	private GestureLoadTask loadTask;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.fragment_gesture_list, container, false);
		return view;
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		activity = getActivity();
		rootView = getView();
		titleView = (TitleView) rootView.findViewById(R.id.title);
		titleView.setTitle(R.string.title_callphone);

		// A failed load only shows a toast; setup continues with the library object as it is.
		gestureLibrary = GestureLibraries.fromPrivateFile(activity, "gestures");
		if (!gestureLibrary.load()) {
			showToast("手势库文件装载失败");
		}
		listView = (SwipeListView) activity.findViewById(R.id.list_gesture);
		gestureOverlay = (GestureOverlayView) activity.findViewById(R.id.gestures_dial);
		gestureOverlay.addOnGestureListener(new GestureListener(this));
		gestureAdapter = new GestureAdapter(activity, listView.getRightViewWidth());
		listView.setAdapter(gestureAdapter);

		titleView.setOnLeftClickListener(new ReloadListener(this));
		titleView.setRightButton("帮助", new HelpListener(this));
		gestureAdapter.setOnDeleteListener(new GestureDeleteListener(this));
	}

	/**
	 * 取消未完成的加载任务，重新加载手势列表
	 */
	final void reloadGestures(){
		// cancel(true) may interrupt a running task. A new task is started in every case, so an
		// older unfinished task is asked to stop before its replacement begins.
		if(loadTask!=null && loadTask.getStatus()!= AsyncTask.Status.FINISHED){
			loadTask.cancel(true);
		}
		loadTask = (GestureLoadTask) new GestureLoadTask(this).execute();
	}
	
	public final void g(){}
	
	@Override
	public final void onResume(){
		super.onResume();
		// Because it runs on every resume, the list is reloaded each time the fragment becomes
		// active.
		reloadGestures();
	}
	
	@Override
	public final void onDestroy(){
		super.onDestroy();
		// The reference is cleared only when an unfinished task was cancelled here.
		if(loadTask!=null && loadTask.getStatus()!= AsyncTask.Status.FINISHED){
			loadTask.cancel(true);
			loadTask = null;
		}
	}

	/**
	 * 功能：显示提示消息
	 * @param message：提示消息
	 */
	void showToast(String message) {
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 打开帮助界面
	 */
	void showHelp() {
		startActivity(new Intent(activity, HelpActivity.class));
	}

	/**
	 * 设置手势键盘是否可用并可见
	 * @param isVisible：手势键盘是否可见
     */
	public static void setOverlayVisible(boolean isVisible){
		// Hiding uses a scale of 0 rather than visibility, so the overlay keeps its layout space
		// while drawn at zero size and disabled. gestureOverlay must already be set by
		// onActivityCreated.
		if(isVisible){
			gestureOverlay.setEnabled(true);
			gestureOverlay.setScaleX(1);
			gestureOverlay.setScaleY(1);
		}else {
			gestureOverlay.setEnabled(false);
			gestureOverlay.setScaleX(0);
			gestureOverlay.setScaleY(0);
		}
	}

}
