// A small stand-in for the relocated protobuf-lite runtime that the entities extend, written for
// this project: thrown for a parsed message that says it is not initialized.
package com.tapsdk.tapad;

public class ParseFailureException extends RuntimeException {
    public ParseFailureException() {
        super("Message was not initialized.");
    }
}
