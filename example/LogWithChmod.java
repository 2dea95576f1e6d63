/*
 * Writes one line to the log file named by the first argument, applying an optional permission
 * mode from the second.
 */
import com.ibm.tivoli.monitoring.install.utils.ras.FileHanlderWithChmod;

public class LogWithChmod
{
	public static void main(String[] args) throws Exception
	{
		FileHanlderWithChmod handler = new FileHanlderWithChmod(args[0]);
		handler.setExecuteChmod(true);
		if (args.length > 1)
		{
			handler.setChmod(args[1]);
		}
		handler.write("Example line");
	}
}
