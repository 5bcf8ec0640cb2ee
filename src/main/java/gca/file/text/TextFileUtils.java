/*
 * Sums the numbers written one per line in a set of text files and prints the total divided by a
 * billion as seconds.
 */
package gca.file.text;

import java.io.BufferedReader;
import java.io.FileReader;

public class TextFileUtils {

    public static void main(String[] args) {

        int[] ids = {9, 10, 11, 12, 13, 14, 15, 16};
        long t = 0;
        for (int id : ids) {
            t += new TextFileUtils().countLinesOfText("c://worker-" + id + ".txt");
        }
        // Integer division drops the remainder, e.g. a total of 2500000000 prints 2.
        System.out.println("Total in seconds : " + t / 1000000000);

    }

    // sums the numeric values of the non-empty lines of the file
    public long countLinesOfText(String file) {
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new FileReader(file));
            String line = null;

            long t = 0;
            while ((line = bf.readLine()) != null) {
                if (line.trim().length() > 0) {
                    // Trimming is used only for the emptiness test, so a number with surrounding
                    // spaces makes parseLong throw.
                    t += Long.parseLong(line);
                }
            }
            return t;

        } catch (Exception ex) {
            // Any failure, such as a missing file or a bad number, is printed and the method
            // returns 0, discarding the partial sum.
            System.out.println(ex);
        } finally {
            try {
                if (bf != null) {
                    bf.close();
                }
            } catch (Exception ex) {
            }
        }
        return 0;
    }
}
