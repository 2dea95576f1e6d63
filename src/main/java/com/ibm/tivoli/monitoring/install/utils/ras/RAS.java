/*
 * Sends exception stack traces and level-tagged text to standard error.
 */
package com.ibm.tivoli.monitoring.install.utils.ras;

public class RAS
{
	public static void exception(Throwable ex)
	{
		ex.printStackTrace();
	}

	public static void traceText(int level, String text)
	{
		// For example, traceText(3, "x") prints "[3] x".
		System.err.println("[" + level + "] " + text);
	}
}
