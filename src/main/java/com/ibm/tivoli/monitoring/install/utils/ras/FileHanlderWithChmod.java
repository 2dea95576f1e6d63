/*
 * Extends a FileHandler so that, after the inherited header is written, it can run the external
 * chmod command on the log file on non-Windows systems. Callers turn this on with
 * setExecuteChmod(true) and may change the mode string before a header is written. Chmod failures
 * are logged through RAS and never rethrown.
 */
package com.ibm.tivoli.monitoring.install.utils.ras;

import com.ibm.log.FileHandler;

import java.security.AccessControlException;

public class FileHanlderWithChmod extends FileHandler
{
	public boolean newFileWasOpened = false;
	private boolean executeChmod = false;
	/**
	 * Passed unchanged as chmod's mode argument.
	 */
	private String chmod = "777";
	
	public FileHanlderWithChmod()
	{
		super();
	}
	
	public FileHanlderWithChmod(String fileNamePattern, String limitStr, String countStr)
	throws AccessControlException
	{
		super(fileNamePattern, limitStr, countStr);
	}
	
	public FileHanlderWithChmod(String fileNamePattern, String countStr)
	throws AccessControlException
	{
		super(fileNamePattern, countStr);
	}
	
	public FileHanlderWithChmod(String fileNamePattern)
	{
		super(fileNamePattern);
	}
	
	//we override to set chmod parameter.
	protected void	writeHeader()
    throws Exception
    { 	
		super.writeHeader();
		// Matching is case-insensitive, so "Windows Server" skips chmod.
		if (!System.getProperty("os.name").toLowerCase().startsWith("win"))
		{
			if (this.executeChmod)
			{
				this.setFileChMode(getWorkingName());
			}
		}
    }
	
	//exec chmod on the log file
	private void setFileChMode(String fileName)
	{
		try
		{
			Process p = Runtime.getRuntime().exec(new String[]{"chmod", this.chmod, fileName});
			// Blocks until chmod exits; its exit status is not checked.
			p.waitFor();
		}
		catch (Exception ex)
		{
			// Covers start and interrupt failures, so the header write itself still succeeds.
			RAS.exception(ex);
			RAS.traceText(RASLevel.LOG_ERR, "Problem with changing permission (" + this.chmod + ") for log file " + fileName);
		}
	}

	/**
	 * @return the executeChmod
	 */
	public boolean isExecuteChmod() {
		return executeChmod;
	}

	/**
	 * @param executeChmod the executeChmod to set
	 */
	public void setExecuteChmod(boolean executeChmod) {
		// Only headers written after this call are affected.
		this.executeChmod = executeChmod;
	}

	/**
	 * @return the chmod
	 */
	public String getChmod() {
		return chmod;
	}

	/**
	 * @param chmod the chmod to set
	 */
	public void setChmod(String chmod) {
		this.chmod = chmod;
	}

}
