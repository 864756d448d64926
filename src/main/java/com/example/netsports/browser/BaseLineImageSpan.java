/*
 * An ImageSpan that works out its own vertical offset instead of using the default alignment. If
 * the drawable is taller than the font height, it is placed from the line top; otherwise it is
 * also raised by the font descent.
 */
package com.example.netsports.browser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class BaseLineImageSpan extends ImageSpan{
	public BaseLineImageSpan(Context context,int resourceId)
	{
		super(context, resourceId);
	}
	public BaseLineImageSpan(Drawable d)
	{
		super(d);
	}
	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end,
			float x, int top, int y, int bottom, Paint paint) {
		Drawable b = getDrawable();
        canvas.save();
        
        // Example: bottom=100, top=60, drawable bottom=30, font height 25. Since 30 > 25, delte=10
        // and transY=70, so the image is drawn at y=65.
        int transY = bottom - b.getBounds().bottom;
		int delte = 0;
		if(b.getBounds().bottom > (paint.getFontMetricsInt().bottom-paint.getFontMetricsInt().top))
		{
			delte = bottom-top -  b.getBounds().bottom;
		}
		else
		{
			delte = bottom - top - (paint.getFontMetricsInt().bottom-paint.getFontMetricsInt().top);
			transY -=  paint.getFontMetricsInt().descent;
		}
		
		
        canvas.translate(x, transY-delte+5);
        b.draw(canvas);
        canvas.restore();
	}
}
