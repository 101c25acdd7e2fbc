/*
 * Fixed error texts for CustomException, one per database outcome: a query that found nothing, or
 * an insert, update or delete that changed no row.
 */
package boot.support.commons.exception;

/**
 * 自定义异常的错误描述信息
 */
public enum CustomExceptionMessage {

    DATABASE_QUERY_COUNT_EMPTY("No database record found"),

    DATABASE_INSERT_ERROR("Database insert affected no row"),

    DATABASE_UPDATE_ERROR("Database update affected no row"),

    DATABASE_DELETE_ERROR("Database delete affected no row");

    private final String message;

    private CustomExceptionMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
