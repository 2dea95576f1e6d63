// Stand-in for the logging library's base class.
package com.ibm.log;

import java.io.FileWriter;

public class FileHandler
{
	private String fileName;
	private FileWriter writer;

	public FileHandler()
	{
		this("trace.log");
	}

	public FileHandler(String fileNamePattern, String limitStr, String countStr)
	{
		this(fileNamePattern);
	}

	public FileHandler(String fileNamePattern, String countStr)
	{
		this(fileNamePattern);
	}

	public FileHandler(String fileNamePattern)
	{
		fileName = fileNamePattern;
	}

	public String getWorkingName()
	{
		return fileName;
	}

	protected void writeHeader() throws Exception
	{
		writer.write("# header\n");
	}

	public void write(String text) throws Exception
	{
		if (writer == null)
		{
			writer = new FileWriter(fileName, true);
			writeHeader();
		}
		writer.write(text + "\n");
		writer.flush();
	}
}
