/*
 * Configures a java.util.logging logger for one subsystem from a string map. It attaches a file
 * handler, picks its formatter and the logger's level, and may remove the root console handler. It
 * returns false for a null map or an IOException from the handler; other exceptions propagate.
 */
package gca.util.logging;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.XMLFormatter;

public class LogSystem {
    //accept the configuration for a log and apply it to the subsystem logger

    // the LogManager holds loggers weakly, so the configured ones are kept here
    private static final Set<Logger> loggers = ConcurrentHashMap.newKeySet();

    public static boolean doLog(Map<String, String> properties) {

        try {

            if (properties == null) {
                return false;
            }

            // Missing keys give null here; a null append or suppress parses as false.
            String file = properties.get("file");
            String append = properties.get("append");
            String suppress = properties.get("suppress-console-output");
            // Defaulting to empty strings lets the equalsIgnoreCase chains run without null checks
            // and match nothing.
            String level = properties.getOrDefault("level", "");
            String format = properties.getOrDefault("output-format", "");
            String subsystem = properties.get("subsystem");


            // parseBoolean accepts only "true" in any case, so a value such as "yes" makes the
            // handler overwrite the file instead of appending.
            Handler fh = new FileHandler(file, Boolean.parseBoolean(append));

            loggers.add(Logger.getLogger(subsystem));
            // Each call adds another handler, so configuring the same subsystem twice sends every
            // record to both handlers.
            Logger.getLogger(subsystem).addHandler(fh);
            //Output Format
            if (format.equalsIgnoreCase("XML")) {

                fh.setFormatter(new XMLFormatter());
            } else if (format.equalsIgnoreCase("SIMPLE")) {

                // Any other format keeps FileHandler's own default, an XMLFormatter.
                fh.setFormatter(new SimpleFormatter());

            }

            //Logging Level
            Level lv = null;
            // An absent or unrecognised level leaves lv null, and setLevel(null) makes the logger
            // inherit its parent's level.
            if (level.equalsIgnoreCase("ALL")) {
                lv = Level.ALL;
            } else if (level.equalsIgnoreCase("CONFIG")) {
                lv = Level.CONFIG;
            } else if (level.equalsIgnoreCase("FINE")) {
                lv = Level.FINE;
            } else if (level.equalsIgnoreCase("FINER")) {
                lv = Level.FINER;
            } else if (level.equalsIgnoreCase("FINEST")) {
                lv = Level.FINEST;
            } else if (level.equalsIgnoreCase("INFO")) {
                lv = Level.INFO;
            } else if (level.equalsIgnoreCase("OFF")) {
                lv = Level.OFF;
            } else if (level.equalsIgnoreCase("SEVERE")) {
                lv = Level.SEVERE;
            } else if (level.equalsIgnoreCase("WARNING")) {
                lv = Level.WARNING;
            }

            Logger.getLogger(subsystem).setLevel(lv);

            //Suppress Console Output
            if (Boolean.parseBoolean(suppress)) {
                // The root logger has the empty name; only its first handler is checked, so a
                // ConsoleHandler in another position stays.
                Logger r = Logger.getLogger("");
                Handler[] handlers = r.getHandlers();

                if (handlers.length > 0 && handlers[0] instanceof ConsoleHandler) {
                    r.removeHandler(handlers[0]);
                }
            }
            
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }
}
