/*
 * Declares the app's C2D_MESSAGE permission name as a constant under Manifest.permission.
 */
package com.common;

public final class Manifest {
    final public static class permission {
        final public static String C2D_MESSAGE = "com.artcom.free.ludo.star.game.snake.ladder.bestludo.snakeladder.boardgame.new.permission.C2D_MESSAGE";
    }
}
