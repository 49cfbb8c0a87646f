package com.torberio.scoop.model.util;

/**
 * Body of a successful response that carries no content.
 */
public class EmptyContentSuccessResponse {
}
