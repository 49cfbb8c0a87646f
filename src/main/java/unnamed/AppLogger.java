/*
 * Declares log levels and a log method whose body is empty, so calls have no effect.
 */
package unnamed;

public class AppLogger {


public enum LogLevel {
	debug,
	error,
	info,
	verbose,
	warn
};


public static void log(LogLevel level, String tag, String message, Exception ex){
}


}
