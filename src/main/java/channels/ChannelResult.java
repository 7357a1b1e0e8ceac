/*
 * The three ways a handler can answer a call: success, error or not implemented.
 */
package channels;

public interface ChannelResult {

  void success(Object result);

  void error(String code, String message, Object details);

  void notImplemented();
}
