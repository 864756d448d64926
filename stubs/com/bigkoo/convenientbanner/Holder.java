/* Stand-in for the convenientbanner widget's page holder (outside code that no registry serves). */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.view.View;

/**
 * One banner page: the banner asks for its view once, then has it show the data at a position.
 */
public interface Holder<T> {
	View createView(Context context);

	void UpdateUI(Context context, int position, T data);
}
