/*
 * Checks that countLinesOfText sums the numbers on a file's non-blank lines, and gives zero for a
 * missing file or a non-numeric line.
 */
package gca.file.text;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextFileUtilsTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder ();

  private String write (String text) throws Exception
  {
    File f = folder.newFile ();
    Files.write (f.toPath(), text.getBytes("UTF-8"));
    return f.getPath();
  }

  @Test
  public void sumsTheNumericNonBlankLines () throws Exception
  {
    // 1500000000 + 2000000000 = 3500000000 exceeds the int range, so the sum must be kept in a
    // long; the empty and spaces-only lines are skipped.
    assertEquals (3500000000L, new TextFileUtils().countLinesOfText(write ("1500000000\n\n  \n2000000000\n")));
  }

  @Test
  public void missingOrNonNumericFileGivesZero () throws Exception
  {
    TextFileUtils u = new TextFileUtils ();
    assertEquals (0, u.countLinesOfText(new File (folder.getRoot(), "none.txt").getPath()));
    assertEquals (0, u.countLinesOfText(write ("12\nabc\n")));
  }
}
