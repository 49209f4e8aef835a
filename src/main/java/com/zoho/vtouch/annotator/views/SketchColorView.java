/*
 * Wraps a color picker in a FrameLayout and forwards color calls to the SketchColorPickerAdapter
 * in colorController, and the paging switch to colorPager. Nothing here creates either field, so
 * they must be assigned before these methods run.
 */
package com.zoho.vtouch.annotator.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zoho.vtouch.annotator.ColorPicker;
import com.zoho.vtouch.annotator.listener.CirclePageIndicator;

import java.util.List;

import com.zoho.vtouch.annotator.ColorPicker.ColorChangeListener;
import unnamed.ColorGridAdapter;
import com.zoho.vtouch.annotator.adapter.SketchColorPickerAdapter;

public class SketchColorView extends FrameLayout {
	
	public AnnotatorCustomViewPager colorPager;
	public SketchColorPickerAdapter colorController;
	public int currentColor;
	/**
	 * Only stored here; no method in this class calls it.
	 */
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
		colorController.refreshRecentColors();
	}
	
	public void setColor(int color) {
		colorController.setColor(color);
	}
	
	public void setColorChangeListener(ColorChangeListener colorChangeListener) {
		this.colorChangeListener = colorChangeListener;
	}
	
	/* Update ColorPreview with the lastest color */
	public void setColorPreview(int colorValue) {
		colorController.setColorPreview(colorValue);
	}
	
	public void setGridColor(int colorValue) {
		colorController.setGridColor(colorValue);
	}
	
	/* To differentiate the default selected colorValue with recently selected colorValue */
	public void setGridSelectedColor(int colorValue) {
		colorController.setRecentGridSelectedColor(colorValue);
	}
	
	/**
	 * Paging is turned on first, then turned off again when pagingAction is true. So true disables
	 * swiping and false enables it.
	 */
	public void setPagingAction(boolean pagingAction) {
		// By default pager is enabled
		colorPager.setPagingEnabled(true);
		
		if (pagingAction) {
			// Disable pager
			colorPager.setPagingEnabled(false);
		}
	}
	
	

}
