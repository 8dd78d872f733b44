package unnamed

import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import stubs.server.StubServer

/**
 * Surefire run listener: starts the test JVM's one stand-in backend before any test and points
 * lsmap.api.base at it, so RetrofitClient (which reads the setting once) and every test agree.
 */
class StandInListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (System.getProperty("lsmap.api.base") == null) System.setProperty("lsmap.api.base", StubServer.start(0))
    }
}
