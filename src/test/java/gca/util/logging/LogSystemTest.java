/*
 * Checks that LogSystem.doLog configures the java.util.logging logger named by the subsystem entry
 * to write to the file entry, using the level and output-format entries, and returns false for
 * null properties or an unwritable file. logAndRead builds the map and drops the keys listed in
 * without. It then configures the logger, logs one INFO and one WARNING record, and returns the
 * file's text.
 */
package gca.util.logging;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Logger;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LogSystemTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder ();

  private Map<String, String> properties (String file, String format, String subsystem)
  {
    Map<String, String> p = new HashMap<String, String> ();
    p.put ("file", file);
    p.put ("level", "WARNING");
    p.put ("output-format", format);
    p.put ("subsystem", subsystem);
    return p;
  }

  private String logAndRead (String format, String subsystem, String... without) throws Exception
  {
    // A separate subsystem and file for each call keep the records of one format out of another's
    // output.
    File file = new File (folder.getRoot(), subsystem + ".log");
    Map<String, String> p = properties (file.getPath(), format, subsystem);
    p.keySet().removeAll (Arrays.asList (without));
    assertTrue (LogSystem.doLog (p));
    // a collection between configuring and using the logger must not lose its configuration
    System.gc ();
    Logger logger = Logger.getLogger (subsystem);
    logger.info ("info-record");
    logger.warning ("warning-record");
    // Closing the handlers flushes and releases the file before it is read.
    for (Handler h : logger.getHandlers()) {
      h.close ();
    }
    return new String (Files.readAllBytes (file.toPath()), "UTF-8");
  }

  @Test
  public void writesRecordsAtOrAboveTheLevelInTheFormat () throws Exception
  {
    String simple = logAndRead ("SIMPLE", "gca.test.simple");
    assertTrue (simple.contains ("WARNING: warning-record"));
    // INFO is below the configured WARNING level, so that record is filtered out.
    assertFalse (simple.contains ("info-record"));

    String xml = logAndRead ("XML", "gca.test.xml");
    assertTrue (xml.contains ("<message>warning-record</message>"));
    assertFalse (xml.contains ("info-record"));

    // without level and format entries the file handler keeps its default XML format
    String unset = logAndRead ("SIMPLE", "gca.test.unset", "level", "output-format");
    assertTrue (unset.contains ("<message>warning-record</message>"));
  }

  @Test
  public void nullPropertiesOrMissingFolderGiveFalse ()
  {
    assertFalse (LogSystem.doLog (null));
    // The folder named missing does not exist, so the log file cannot be created there.
    String file = new File (folder.getRoot(), "missing/x.log").getPath();
    assertFalse (LogSystem.doLog (properties (file, "SIMPLE", "gca.test.missing")));
  }
}
