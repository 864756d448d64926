/* Stand-in for the convenientbanner widget's holder creator (outside code that no registry serves). */
package com.bigkoo.convenientbanner;

public interface CBViewHolderCreator<H> {
	H createHolder();
}
