package com.example.netsports.browser.module.practive;

import android.content.Context;

import com.example.netsports.browser.BaseDataAdapter;
import com.example.netsports.browser.model.ActionGridPhoto;

import java.util.List;

/**
 * The grid of an action's photos.
 */
public class ActionGridPhotoAdapter extends BaseDataAdapter<ActionGridPhoto> {

	public ActionGridPhotoAdapter(Context context, List<ActionGridPhoto> list) {
		super(context, list);
	}

	public void setData(List<ActionGridPhoto> list) {
		resetData(list);
	}
}
