/*
 * Maps the integers 1 to 14 to named constants and back. Each constant stores its number, getValue
 * returns it, and valueOf(int) resolves a number to its constant through a switch.
 */
package com.landaren.taltavia.util;

public enum MainType {
	MainBanner(1), CustomizeBanner(2), ToolBoxV4(3), ToolBoxV5(4), BannerHeadLine(
			5), ActivityLumpV1(6), ActivityLumpV4(7),HeadingBanner(8),BannerDrawer(
					9), HousingDrawer(10), HousingBanner(11), RaidersDrawer(
							12), RaidersBanner(13), PartitionLine(14);
	
	
	private final int value ;
	private MainType(int value)
	{
		this.value= value;
	}
	/**
	 * Overloads the compiler-generated valueOf(String). A number outside 1 to 14, such as 0 or 15,
	 * matches no case and returns null rather than throwing, so callers must check for null.
	 */
	public static MainType valueOf(int value)
	{
		MainType mainType=null;
		switch (value)
		{
		case 1:
			mainType=MainBanner;
			break;
		case 2:
			mainType=CustomizeBanner;
			break;
		case 3:
			mainType=ToolBoxV4;
			break;
		case 4:
			mainType=ToolBoxV5;
			break;
		case 5:
			mainType=BannerHeadLine;
			break;
		case 6:
			mainType=ActivityLumpV1;
			break;
		case 7:
			mainType=ActivityLumpV4;
			break;
		case 8:
			mainType=HeadingBanner;
			break;
		case 9:
			mainType=BannerDrawer;
			break;
		case 10:
			mainType=HousingDrawer;
			break;
		case 11:
			mainType=HousingBanner;
			break;
		case 12:
			mainType=RaidersDrawer;
			break;
		case 13:
			mainType=RaidersBanner;
			break;
		case 14:
			mainType=PartitionLine;
			break;
		}
		return mainType;
	}

	public int getValue(){
		return value;
	}
}
