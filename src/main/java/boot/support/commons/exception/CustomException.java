/*
 * Raises checked business errors whose text is a CustomExceptionMessage plus optional caller
 * details; the private constructor leaves throwx as the only way to create one.
 */
package boot.support.commons.exception;

/**
 * 业务异常：消息为错误描述信息，以及调用者给出的说明
 */
public class CustomException extends Exception {

    private static final long serialVersionUID = 1L;

    private CustomException(String message) {
        super(message);
    }

    /**
     * 抛出自定义异常
     * 
     * @param message     错误描述信息
     * @param description 调用者的说明，可省略
     * @throws CustomException 总是抛出
     */
    public static void throwx(CustomExceptionMessage message, String... description) throws CustomException {
        String text = message.getMessage();
        // Example: details "a" and "b" give "<message>: a, b".
        if (description.length > 0) {
            text += ": " + String.join(", ", description);
        }
        throw new CustomException(text);
    }
}
