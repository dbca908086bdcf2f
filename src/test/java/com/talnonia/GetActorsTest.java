/*
 * Writes a small particle effect into the build's class output, loads it through both GetActors
 * factories into one group and checks placement, scaling and playback. The one-shot effect
 * completes within 0.55 s, while the continuous one starts again.
 */
package com.talnonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.common.GameDriver;

import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;

public class GetActorsTest {

    /** A spark of 0.2 s whose particles live 0.1 s, drawn with ludo/white.png. */
    static void writeEffect() throws IOException {
        ParticleEmitter emitter = new ParticleEmitter();
        emitter.setName("spark");
        emitter.setMaxParticleCount(10);
        // Duration 200 ms, 50 particles a second, each living 100 ms, x scale up to 4; the
        // factories' scale argument multiplies this value.
        emitter.getDuration().setLow(200);
        emitter.getEmission().setHigh(50);
        emitter.getLife().setHigh(100);
        emitter.getXScale().setHigh(4);
        emitter.setImagePaths(new Array<>(new String[] {"white.png"}));
        // The path is relative to the working directory, and the file must exist before either
        // factory reads it.
        try (FileWriter writer = new FileWriter("target/classes/ludo/spark.p")) {
            emitter.save(writer);
        }
    }

    @Test
    public void particlesArePlacedScaledStartedAndAContinuousOneStartsAgain() throws IOException {
        GameDriver.start(null);
        writeEffect();
        Group group = new Group();
        MyParticle once = GetActors.getStartParticle("spark.p", group, 10, 20, 2);
        MyParticle continuous = GetActors.getMyParticle(group, "ludo/spark.p", "ludo/", 30, 40, 3, true);
        assertSame(group, once.getParent());
        assertSame(group, continuous.getParent());
        ParticleEmitter emitter = continuous.effect.getEmitters().first();
        assertEquals(30, emitter.getX(), 0);
        assertEquals(40, emitter.getY(), 0);
        // 4 × 3 = 12 for the continuous effect and 4 × 2 = 8 for the one-shot.
        assertEquals(12, emitter.getXScale().getHighMax(), 0.001f);
        assertEquals(8, once.effect.getEmitters().first().getXScale().getHighMax(), 0.001f);

        group.act(0.05f);
        assertTrue(emitter.getActiveCount() > 0);
        // Ten more steps make 0.55 s in all, past the 0.2 s duration plus the 0.1 s particle life.
        for (int i = 0; i < 10; i++)
            group.act(0.05f);
        assertTrue(once.effect.isComplete());
        assertFalse(continuous.effect.isComplete());
    }
}
