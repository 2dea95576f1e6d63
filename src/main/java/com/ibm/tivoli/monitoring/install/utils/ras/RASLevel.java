/*
 * Holds numeric trace levels; traceText shows LOG_ERR as the prefix [3].
 */
package com.ibm.tivoli.monitoring.install.utils.ras;

public class RASLevel
{
	public static final int LOG_ERR = 3;
}
