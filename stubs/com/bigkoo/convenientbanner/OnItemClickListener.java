/* Stand-in for the convenientbanner widget's item listener (outside code that no registry serves). */
package com.bigkoo.convenientbanner;

public interface OnItemClickListener {
	void onItemClick(int position);
}
