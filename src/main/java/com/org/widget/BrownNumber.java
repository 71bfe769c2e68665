/*
 * Splits a number into hundreds, tens and units digit regions named with a "b" prefix.
 */
package com.org.widget;

import com.org.comman.Resource;

public class BrownNumber extends Number{

	public BrownNumber(float x,float y) {
		super(x,y);
	}	
	
	@Override
	public void loadValue(int value){
		bai = null;
		shi = null;
		ge = null;
		// 207 loads "b2", "b0" and "b7"; 7 leaves the two higher digits null and loads only "b7".
		if (value >= 100) {
			bai = Resource.getAtlasRegion("b"+value/100);
		} 
		if( value >= 10){
			shi = Resource.getAtlasRegion("b"+ ( value%100 ) /10  );
		} 
		ge = Resource.getAtlasRegion("b"+ (value%10) );
	}
}
