package com.zoho.vtouch.annotator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zoho.vtouch.annotator.ColorPicker;
import com.zoho.vtouch.annotator.listener.CirclePageIndicator;

import java.util.List;

import unnamed.ColorChangeListener;
import unnamed.ColorGridAdapter;
import unnamed.ColorPagerAdapter;

/**
 * Frame around the color pager. colorController and colorPager are never set by the constructors,
 * so they must be assigned before any method here is called.
 */
public class SketchColorView extends FrameLayout {
	
	public AnnotatorCustomViewPager colorPager;
	public ColorPagerAdapter colorController;
	public int currentColor;
	public ColorChangeListener colorChangeListener;
	public CirclePageIndicator pageIndicator;
	
	public SketchColorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SketchColorView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SketchColorView(Context context){
		super(context);
	}
	
	public final void refreshPalette() {
		// Without a grid adapter there is nothing to refresh. An empty recent list hides the
		// placeholder and both paging buttons.
		if(colorController.gridAdapter != null) {
			List recentlyPalette = colorController.colorSource.getColors(colorController.paletteKey);
			ColorGridAdapter gridAdapter = colorController.gridAdapter;
			gridAdapter.items = recentlyPalette;
			gridAdapter.notifyDataSetChanged();
			if(recentlyPalette.size()==0){
				colorController.placeholder.setVisibility(View.GONE);
				colorController.prevButton.setVisibility(View.GONE);
				colorController.nextButton.setVisibility(View.GONE);
			} else {
				colorController.placeholder.setVisibility(View.VISIBLE);
				colorController.prevButton.setVisibility(View.VISIBLE);
				colorController.nextButton.setVisibility(View.VISIBLE);
			}
		}
	}
	
	public void setColor(int color) {
		colorController.selectColor(color);
		ColorPicker colorPicker = colorController.colorPicker;
		if(colorPicker != null) {
			colorPicker.setColor(color);
		}
	}
	
	public void setColorChangeListener(ColorChangeListener colorChangeListener) {
		this.colorChangeListener = colorChangeListener;
	}
	
	/* Update ColorPreview with the lastest color */
	public void setColorPreview(int colorValue) {
		CircularView previewCircle = colorController.previewCircle;
		if (previewCircle != null) {
			previewCircle.setBackgroundCircleColor(colorValue);
		}
	}
	
	public void setGridColor(int colorValue) {
		colorController.selectColor(colorValue);
	}
	
	/* To differentiate the default selected colorValue with recently selected colorValue */
	public void setGridSelectedColor(int colorValue) {
		colorController.recentGrid.setSelectedPosition(colorValue);
		// -1 clears the main grid's selection, so only the recent grid shows a selected color.
		colorController.gridAdapter.setSelectedPosition(-1);
	}
	
	public void setPagingAction(boolean pagingAction) {
		// By default pager is enabled
		colorPager.setPagingEnabled(true);
		
		if (pagingAction) {
			// Disable pager
			colorPager.setPagingEnabled(false);
		}
	}
	
	

}
