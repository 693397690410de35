/*
 * Routes log messages to android.util.Log and, for most calls, also appends them to log.txt in the
 * app's files directory, all gated on PsApp.isLogEnabled. Short forms such as debug or e(String)
 * derive their tag from the simple name of the calling class, which getCaller finds by walking the
 * stack trace. The overloads taking a Throwable, except e, add the caller's method name and line
 * number to the message and write only to Log, not to the file.
 */
package com.ps.library;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.util.Date;

/**
 * This class is used to show log of the app. If log is enabled in the app,
 * values passed in different types of methods will be logged through the
 * corresponding Log class method.
 */
public class PsLog {

	public static void e(String tag, String msg) {
		if (PsApp.isLogEnabled()) {
			Log.e(tag, msg);
			appendLog(getClassName(),getMethodName(),tag, msg);
		}
	}
	public static void d(String tag, String msg) {
		if (PsApp.isLogEnabled()) {
			Log.d(tag, msg);
			appendLog(getClassName(),getMethodName(),tag, msg);
		}
	}
	public static void i(String tag, String msg) {
		if (PsApp.isLogEnabled()) {
			Log.i(tag, msg);
			appendLog(getClassName(),getMethodName(),tag, msg);
		}
	}
	public static void v(String tag, String msg) {
		if (PsApp.isLogEnabled()) {
			Log.v(tag, msg);
			appendLog(getClassName(),getMethodName(),tag, msg);
		}
	}
	public static void w(String tag, String msg) {
		if (PsApp.isLogEnabled()) {
			Log.w(tag, msg);
			appendLog(getClassName(),getMethodName(),tag, msg);
		}
	}
	
	public static void e(String tag, String msg, Throwable thr) {
		if (PsApp.isLogEnabled()) {
			Log.e(tag, msg, thr);
			appendLog(getClassName(),getMethodName(),tag, msg);
		}
	}

	/**
	 * The Log tag is the object's simple class name, but the file record uses obj.toString() as
	 * its tag. A null obj gives an empty tag in both.
	 */
	public static void i(Object obj, String msg) {		
		if (PsApp.isLogEnabled()) {
			String logTag;
			if (obj != null) {
				logTag = obj.getClass().getSimpleName();
				Log.i(logTag, msg);
			} else {
				logTag = "";
				Log.i("", msg);
			}
			appendLog(getClassName(),getMethodName(),obj != null ? obj.toString() : "", msg);
		}
	}

	public static void debug(String message) {
		if (PsApp.isLogEnabled()) {
			String logTag = getClassName();
			// Keeps the part after the last dot, so com.example.MainActivity gives MainActivity. A
			// name with no dot gives idx -1, and substring(0) keeps it whole.
			int idx = logTag.lastIndexOf(".");
			d(logTag.substring(idx + 1), message);
		}
	}

	public static void d(String message) {
		debug(message);
	}

	public static void d(String tag, String msg, Throwable tr) {
		if (PsApp.isLogEnabled()) {
			// A call from a method onCreate logs text of the form msg(onCreate():N), where N is
			// the caller's line number taken from its stack frame.
			Log.d(tag, msg + "(" + getMethodName() + "():" + getLineNumber()
					+ ")", tr);
		}
	}

	public static void error(String message) {
		if (PsApp.isLogEnabled()) {
			String logTag = getClassName();
			int idx = logTag.lastIndexOf(".");
			e(logTag.substring(idx + 1), message);
		}
	}

	public static void e(String message) {
		error(message);
	}

	public static void info(String message) {
		if (PsApp.isLogEnabled()) {
			String logTag = getClassName();
			int idx = logTag.lastIndexOf(".");

			i(logTag.substring(idx + 1), message);
		}
	}

	public static void i(String message) {
		info(message);
	}

	public static void i(String tag, String msg, Throwable tr) {
		if (PsApp.isLogEnabled()) {
			Log.i(tag, msg + "(" + getMethodName() + "():" + getLineNumber()
					+ ")", tr);
		}
	}

	public static void verbose(String message) {
		if (PsApp.isLogEnabled()) {
			String logTag = getClassName();
			int idx = logTag.lastIndexOf(".");
			v(logTag.substring(idx + 1), message);
		}
	}

	public static void v(String message) {
		verbose(message);
	}

	public static void v(String tag, String msg, Throwable tr) {
		if (PsApp.isLogEnabled()) {
			Log.v(tag, msg + "(" + getMethodName() + "():" + getLineNumber()
					+ ")", tr);
		}
	}

	public static void warn(String message) {
		if (PsApp.isLogEnabled()) {
			String logTag = getClassName();
			int idx = logTag.lastIndexOf(".");
			w(logTag.substring(idx + 1), message);
		}
	}

	public static void w(String message) {
		warn(message);
	}

	public static void w(String tag, String msg, Throwable tr) {
		if (PsApp.isLogEnabled()) {
			Log.w(tag, msg + "(" + getMethodName() + "():" + getLineNumber()
					+ ")", tr);
		}
	}

	private static int getLineNumber() {
		return getCaller().getLineNumber();
	}

	private static String getClassName() {
		return getCaller().getClassName();
	}

	private static String getMethodName() {
		return getCaller().getMethodName();
	}

	/**
	 * The first frame outside PsLog, however many of its wrappers the call passed through.
	 */
	private static StackTraceElement getCaller() {
		StackTraceElement[] trace = Thread.currentThread().getStackTrace();
		int i = 0;
		// Skips platform frames such as Thread.getStackTrace until it reaches the first PsLog
		// frame, which is getCaller itself.
		while (!trace[i].getClassName().equals(PsLog.class.getName()))
			i++;
		// Then skips every PsLog frame. For Foo.bar calling d(String), the chain through debug,
		// d(tag,msg) and getClassName is passed over, and the result is the Foo.bar frame.
		while (trace[i].getClassName().equals(PsLog.class.getName()))
			i++;
		return trace[i];
	}
	
	public static void appendLog(String className, String methodName, String tag, String text) {
		// Nothing is written to the file before PsApp.onCreate has stored the context.
		if(PsApp.getAppContext()!=null){
			File logFile = new File(PsApp.getAppContext().getFilesDir()
					+ "/log.txt");
			String time = new Timestamp(new Date().getTime()).toString();
			// A failed createNewFile is only logged, and the FileWriter below in append mode still
			// creates the file if it can.
			if (!logFile.exists()) {
				try {
					logFile.createNewFile();
				} catch (IOException e) {
					Log.d("PsLog.java", e.toString() + e);
				}
			}
			try {
				// true opens the file in append mode
				PrintWriter pw = new PrintWriter(new FileWriter(
						logFile, true)); 
				// Each record takes six lines: timestamp, class, method, tag and text, followed by
				// the ***endoflog*** marker that ends the record.
				pw.append(time+"\n"+className+"\n"+methodName+"\n"+tag +"\n"+ text + "\n");
				pw.append("***endoflog***"+"\n");
				pw.close();
			} catch (IOException e) {
				Log.d("PsLog.java", e.toString() + e);
			}
		}
	}
}
