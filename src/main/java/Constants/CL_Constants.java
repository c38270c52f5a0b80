/*
 * Holds shared values that classes pick up by implementing the interface: the title string, a set
 * of fonts and ready-made date formats. CL_Application and CL_VideoImage implement it and use
 * SOFTWARE and the fonts without a prefix.
 */
package Constants;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public interface CL_Constants {
	
	/**
	 * Used as the window title and as the title of the chooser and error dialogs.
	 */
	public static final String SOFTWARE = "SimpleVideoPlayerXUGGLE v1.0";
	
	/**
	 * All these fonts ask for the "Arial Unicode MS" family. AWT substitutes its default font when
	 * that family is not installed, so the sizes and styles still apply.
	 */
	public static final Font FONT_ARIAL_PLAIN_11 	= new Font("Arial Unicode MS", Font.PLAIN, 11);
	public static final Font FONT_ARIAL_PLAIN_12 	= new Font("Arial Unicode MS", Font.PLAIN, 12);
	public static final Font FONT_ARIAL_PLAIN_14 	= new Font("Arial Unicode MS", Font.PLAIN, 14);
	public static final Font FONT_ARIAL_PLAIN_16 	= new Font("Arial Unicode MS", Font.PLAIN, 16);
	public static final Font FONT_ARIAL_BOLD_8 	= new Font("Arial Unicode MS", Font.BOLD, 8);
	public static final Font FONT_ARIAL_BOLD_10 	= new Font("Arial Unicode MS", Font.BOLD, 10);
	public static final Font FONT_ARIAL_BOLD_11 	= new Font("Arial Unicode MS", Font.BOLD, 11);
	public static final Font FONT_ARIAL_BOLD_12 	= new Font("Arial Unicode MS", Font.BOLD, 12);
	public static final Font FONT_ARIAL_BOLD_14 	= new Font("Arial Unicode MS", Font.BOLD, 14);
	public static final Font FONT_ARIAL_BOLD_16 	= new Font("Arial Unicode MS", Font.BOLD, 16);
	public static final Font FONT_ARIAL_BOLD_18 	= new Font("Arial Unicode MS", Font.BOLD, 18);
	public static final Font FONT_ARIAL_BOLD_20	= new Font("Arial Unicode MS", Font.BOLD, 20);
	public static final Font FONT_ARIAL_BOLD_24	= new Font("Arial Unicode MS", Font.BOLD, 24);
	public static final Font FONT_ARIAL_BOLD_32	= new Font("Arial Unicode MS", Font.BOLD, 32);
	/**
	 * This is the only monospaced entry in the set.
	 */
	public static final Font FONT_COURIER_PLAIN_12 = new Font("Courier", Font.PLAIN, 12);
	
	/**
	 * HH is the 24-hour hour (0 to 23), so 1 pm prints as 13, not 01.
	 */
	public static final DateFormat DATEFORMATHHmm						=	new SimpleDateFormat("HH:mm");
	public static final DateFormat DATEFORMATHHmmss						=	new SimpleDateFormat("HH:mm:ss");
	
	/******************************************************************************************************************************
	 * SIMPLE 
 	******************************************************************************************************************************/
	
	public static final DateFormat DATEFORMATyyyy 						= new SimpleDateFormat("yyyy");
	/**
	 * There are no separators here, so a month and year print as two month digits followed by four
	 * year digits.
	 */
	public static final DateFormat DATEFORMATMMyyyy 					= new SimpleDateFormat("MMyyyy");
	public static final DateFormat DATEFORMATyyyyMMdd 					= new SimpleDateFormat("yyyyMMdd");
	/**
	 * This puts the day before the month, unlike the entry above it. A string written with one of
	 * these formats and parsed with the other swaps day and month.
	 */
	public static final DateFormat DATEFORMATyyyyddMM 					= new SimpleDateFormat("yyyyddMM");
	/**
	 * This is month first; the next entry is day first.
	 */
	public static final DateFormat DATEFORMATMMddyyyy 					= new SimpleDateFormat("MM/dd/yyyy");
	public static final DateFormat DATEFORMATddMMyyyy 					= new SimpleDateFormat("dd/MM/yyyy");

	//WITH 24 HOUR FORMAT
	public static final DateFormat DATEFORMATMMddyyyyHHmm 				= new SimpleDateFormat("MM/dd/yyyy HH:mm");
	/**
	 * These add the 24-hour time to the slash-separated dates above.
	 */
	public static final DateFormat DATEFORMATddMMyyyyHHmm 				= new SimpleDateFormat("dd/MM/yyyy HH:mm");
	//WITH 24 HOUR AND SECOND FORMAT
	public static final DateFormat DATEFORMATMMddyyyyHHmmss 			= new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	public static final DateFormat DATEFORMATddMMyyyyHHmmss 			= new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	
	//WITH 24 HOUR FORMAT
	public static final DateFormat DATEFORMATyyyyMMddHHmm 				= new SimpleDateFormat("yyyyMMddHHmm");
	/**
	 * These are compact forms with no separators. The ddMM variants keep the day before the month.
	 */
	public static final DateFormat DATEFORMATyyyyddMMHHmm 				= new SimpleDateFormat("yyyyddMMHHmm");
	/**
	 * SimpleDateFormat keeps working state inside each instance, so each of these shared instances
	 * should be used by one thread at a time.
	 */
	public static final DateFormat DATEFORMATyyyyMMddHHmmss 			= new SimpleDateFormat("yyyyMMddHHmmss");
	public static final DateFormat DATEFORMATyyyyddMMHHmmss 			= new SimpleDateFormat("yyyyddMMHHmmss");

}
