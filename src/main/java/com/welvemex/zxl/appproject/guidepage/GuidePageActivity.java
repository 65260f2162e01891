/*
 * Guide screen with horizontally swiped pages in a MyScrollLayout and a row of indicator images,
 * one per page. The current page's indicator is disabled and every other indicator is enabled. The
 * layout reports page changes through onPageChanged, which moves this state. The start button's
 * listener leads on to the main activity.
 */
package com.welvemex.zxl.appproject.guidepage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvemex.zxl.appproject.R;

public class GuidePageActivity extends Activity implements OnPageChangedListener {
	
	private MyScrollLayout pageLayout; 
	private LinearLayout indicatorLayout;
	private Button startButton;
	
	private ImageView[] indicators;
	
	private int currentPage;
	private int pageCount;
	
	
	private View.OnClickListener startListener = new StartButtonListener(this);
	
	
	@Override
	public void onPageChanged(int page) {
		// Out-of-range pages and repeats of the current page are ignored; otherwise the old
		// indicator is re-enabled before the new one is disabled.
		if(page >= 0 && page <= pageCount-1 && currentPage != page) {
			indicators[currentPage].setEnabled(true);
			indicators[page].setEnabled(false);
			currentPage = page;			
		}
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.guide_page);
		
		pageLayout = (MyScrollLayout) findViewById(R.id.ScrollLayout);
		indicatorLayout = (LinearLayout) findViewById(R.id.llayout);
		startButton = (Button) findViewById(R.id.startBtn);
		startButton.setOnClickListener(startListener);
		
		// Indicators are matched to pages by index, so the indicator layout must have at least as
		// many ImageView children as the scroll layout has pages.
		pageCount = pageLayout.getChildCount();
		indicators = new ImageView[pageCount];
		for(int i = 0; i < indicators.length; i++) {
			indicators[i] = (ImageView) indicatorLayout.getChildAt(i);
			indicators[i].setEnabled(true);
			indicators[i].setTag(i);
		}
		indicators[currentPage].setEnabled(false);
		
		pageLayout.setListener(this);
		
	}
	
	
	
}
