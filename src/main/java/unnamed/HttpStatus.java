/*
 * Named HTTP status codes; getCode() gives the number a response code is compared with.
 */
package unnamed;

/**
 * The HTTP status codes the API clients compare responses against.
 */
public enum HttpStatus {
    OK(200),
    Created(201),
    NoContent(204);

    private final int code;

    HttpStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
