/*
 * Starts the game in the test JVM at most once and gives tests one way to work with it: onGdx
 * posts work to the game's thread and waits up to 20 seconds for the answer. The other helpers
 * (wait, tap, collect texts) are built on onGdx. The launcher and the game thread are held in
 * static fields that launcher() sets and every helper reads. No helper shuts the game down.
 */
package com.seltavik.game;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Runs the game once per test JVM on the headless backend, with a 540x960 screen and a GL that
 * compiles every shader and draws nothing. Work on the game goes through onGdx, on its thread.
 */
public final class GdxTestSupport {

	private static GdxLauncher launcher;
	private static Thread gdxThread;

	private GdxTestSupport() {
	}

	/**
	 * synchronized, so concurrent first calls build only one application; join blocks until create
	 * has finished on the game thread.
	 */
	public static synchronized GdxLauncher launcher() {
		if (launcher == null) {
			launcher = new GdxLauncher();
			CompletableFuture<Void> created = new CompletableFuture<>();
			new HeadlessApplication(new ApplicationListener() {
				@Override
				public void create() {
					final Graphics headless = Gdx.graphics;
					// A fixed 540x960 size makes layout the same on every machine, while delta
					// time still comes from the headless backend so timed logic advances.
					Gdx.graphics = new MockGraphics() {
						@Override
						public int getWidth() {
							return 540;
						}

						@Override
						public int getHeight() {
							return 960;
						}

						@Override
						public float getDeltaTime() {
							return headless.getDeltaTime();
						}
					};
					// The fake GL has to be in place before launcher.create, which compiles
					// shaders.
					Gdx.gl = Gdx.gl20 = gl();
					// onGdx compares against this thread to run calls directly when already on it,
					// instead of posting and waiting on itself forever.
					gdxThread = Thread.currentThread();
					launcher.create();
					created.complete(null);
				}

				@Override
				public void resize(int width, int height) {
					// The backend's sizes are ignored so the launcher always lays out at 540x960.
					launcher.resize(540, 960);
				}

				@Override
				public void render() {
					launcher.render();
				}

				@Override
				public void pause() {
				}

				@Override
				public void resume() {
				}

				@Override
				public void dispose() {
				}
			});
			created.join();
		}
		return launcher;
	}

	/**
	 * A dynamic proxy answers every GL20 call by method name alone; no rendering happens.
	 */
	private static GL20 gl() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "glCreateShader":
					case "glCreateProgram":
						// A nonzero handle lets ShaderProgram treat the shader or program as
						// created.
						return 1;
					case "glGetShaderiv":
					case "glGetProgramiv":
						// Writing 1 makes compile and link status report success; other queries
						// leave the buffer untouched.
						if ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS) {
							((IntBuffer) args[2]).put(0, 1);
						}
						return null;
					default:
						// Every other call returns 0, false or 0f for numeric and boolean results,
						// an empty string for info logs, and null otherwise.
						Class<?> type = method.getReturnType();
						if (type == int.class) {
							return 0;
						} else if (type == boolean.class) {
							return false;
						} else if (type == float.class) {
							return 0f;
						}
						return type == String.class ? "" : null;
					}
				});
	}

	/**
	 * Runs the call on the game's thread and waits for its answer.
	 */
	public static <T> T onGdx(Callable<T> call) {
		launcher();
		if (Thread.currentThread() == gdxThread) {
			try {
				return call.call();
			} catch (Exception e) {
				// Failures are wrapped in AssertionError so they fail the test with the original
				// cause attached.
				throw new AssertionError(e);
			}
		}
		CompletableFuture<T> result = new CompletableFuture<>();
		// The call runs on the next pass of the game loop; any Throwable it throws is kept and
		// then rethrown inside an AssertionError.
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(call.call());
			} catch (Throwable e) {
				result.completeExceptionally(e);
			}
		});
		try {
			// A 20 second cap; a timeout, a failure inside the call and an interruption all end as
			// AssertionError.
			return result.get(20, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	public static void onGdx(Runnable run) {
		onGdx(() -> {
			run.run();
			return null;
		});
	}

	/**
	 * Waits, checking on the game's thread, until the condition holds; fails after the timeout.
	 */
	public static void waitFor(BooleanSupplier condition, float seconds) {
		// The deadline is fixed once, e.g. 5 seconds gives 5e9 ns. The condition is checked before
		// the deadline, so a condition already true passes even with a timeout of 0.
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (!onGdx(condition::getAsBoolean)) {
			if (System.nanoTime() > end) {
				throw new AssertionError("condition not met in " + seconds + " s");
			}
			// Polling every 20 ms leaves the game thread free to render between checks.
			sleep(0.02f);
		}
	}

	/**
	 * Waits until the launcher shows a screen of this class.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Screen> T screen(Class<T> type, float seconds) {
		waitFor(() -> type.isInstance(launcher.getScreen()), seconds);
		// The unchecked cast matches the class the wait has just seen.
		return (T) launcher.getScreen();
	}

	/**
	 * Touches the actor's stage at the actor's local point, as a finger would: down, then up.
	 */
	public static void tap(Actor actor, float x, float y) {
		onGdx(() -> {
			Stage stage = actor.getStage();
			// Stage.touchDown expects screen coordinates, so the local point goes to stage
			// coordinates and then to screen coordinates.
			Vector2 point = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(x, y)));
			stage.touchDown((int) point.x, (int) point.y, 0, 0);
			stage.touchUp((int) point.x, (int) point.y, 0, 0);
		});
	}

	public static void tap(Actor actor) {
		// This taps the centre of the actor; a null actor throws NullPointerException here, on the
		// test thread.
		tap(actor, actor.getWidth() / 2, actor.getHeight() / 2);
	}

	/**
	 * Taps the button of the stage whose text starts with the given text.
	 */
	public static void tap(Stage stage, String text) {
		// find runs on the game thread; if no button matches, the null it returns fails in
		// tap(Actor).
		tap(onGdx(() -> find(stage.getRoot(), text)));
	}

	/**
	 * Every label's text on the stage, one per line.
	 */
	public static String texts(Stage stage) {
		return onGdx(() -> {
			StringBuilder texts = new StringBuilder();
			collect(stage.getRoot(), texts);
			return texts.toString();
		});
	}

	/**
	 * Depth-first, in child order; labels are not entered, but a TextButton is a Group, so its
	 * inner label's text is listed too.
	 */
	private static void collect(Group group, StringBuilder texts) {
		for (Actor actor : group.getChildren()) {
			if (actor instanceof Label) {
				texts.append(((Label) actor).getText()).append('\n');
			} else if (actor instanceof Group) {
				collect((Group) actor, texts);
			}
		}
	}

	private static TextButton find(Group group, String text) {
		for (Actor actor : group.getChildren()) {
			// This is a prefix match, and the first match in depth-first order wins, so "Close"
			// also matches a longer label beginning with it.
			if (actor instanceof TextButton && ((TextButton) actor).getText().toString().startsWith(text)) {
				return (TextButton) actor;
			}
			if (actor instanceof Group) {
				TextButton found = find((Group) actor, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static void sleep(float seconds) {
		try {
			// Fractions are truncated to whole milliseconds, e.g. 0.02 becomes 20 ms.
			Thread.sleep((long) (seconds * 1000));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}
}
