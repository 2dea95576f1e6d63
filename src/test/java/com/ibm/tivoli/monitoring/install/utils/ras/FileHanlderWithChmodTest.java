/*
 * Checks that the chmod-capable handler sets the configured mode after writing the header, leaves
 * the mode alone when chmod is off or os.name reports Windows, and on a failed chmod traces the
 * error while still writing the log. Each handler logs into its own new temporary folder.
 */
package com.ibm.tivoli.monitoring.install.utils.ras;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.nio.file.attribute.PosixFilePermissions;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class FileHanlderWithChmodTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private FileHanlderWithChmod handler(String chmod) throws Exception
	{
		FileHanlderWithChmod handler = new FileHanlderWithChmod(folder.newFolder() + "/a.log");
		handler.setExecuteChmod(true);
		handler.setChmod(chmod);
		return handler;
	}

	private String write(FileHanlderWithChmod handler) throws Exception
	{
		handler.write("line");
		Path log = Paths.get(handler.getWorkingName());
		// Joins the permission string and the file text, so a single assertion checks both, as in
		// "rw-r-----# header\nline\n".
		return PosixFilePermissions.toString(Files.getPosixFilePermissions(log)) + new String(Files.readAllBytes(log));
	}

	@Test
	public void chmodOnSetsModeAfterHeader() throws Exception
	{
		// Mode 640 becomes rw-r-----, and the header is still present.
		assertEquals("rw-r-----# header\nline\n", write(handler("640")));
	}

	@Test
	public void chmodOffOrWindowsKeepsMode() throws Exception
	{
		String os = System.getProperty("os.name");
		// The property is put back before any assertion runs, so the spoofed value does not reach
		// later tests.
		System.setProperty("os.name", "Windows");
		String windows = write(handler("777"));
		System.setProperty("os.name", os);
		assertFalse(windows.startsWith("rwx"));
		// setExecuteChmod is never called here, so no chmod runs.
		assertFalse(write(new FileHanlderWithChmod(folder.newFolder() + "/a.log")).startsWith("rwx"));
	}

	@Test
	public void failedChmodIsTracedAndLogStillWritten() throws Exception
	{
		PrintStream old = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err));
		// A null mode makes the chmod fail with a NullPointerException, which the handler reports
		// through RAS.
		String log = write(handler(null));
		System.setErr(old);
		assertTrue(log.endsWith("# header\nline\n"));
		// The (?s) flag lets .* match across the stack-trace lines before the level-3 message.
		assertTrue(err.toString().matches("(?s)java.lang.NullPointerException.*\\[3] Problem with changing permission \\(null\\) for log file .*\n"));
	}
}
