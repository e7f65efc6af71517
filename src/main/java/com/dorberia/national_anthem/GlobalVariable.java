/*
 * Holds static values shared across screens: the list screen stores the tapped name, and the
 * detail screen reads it back and saves it.
 */
package com.dorberia.national_anthem;

import android.app.Application;

public class GlobalVariable extends Application{
     private static Integer operation ; 
     private static String  str_name; 
     public static void set_op(Integer op){
	operation	=	op;
	}
	public static Integer get_op(){
		return operation;
	}
	
	public static void setstr_name(String str_name2){
		str_name	=	str_name2;
		}
		public static String getstr_name(){
			return str_name;
		}
}
