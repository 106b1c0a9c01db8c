/*
 * Runs a few library pieces end to end under Robolectric and prints each result instead of
 * asserting it. An event record is written to a Parcel and read back through the maps creator. A
 * named list makes the same round trip through the wallet creator. A dispatch task pushes a
 * peripheral state into a stream whose sink prints it, and a task runner completes a future
 * through the holder captured in its resolver.
 */
package example

import android.os.Bundle
import android.os.Parcel
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.bridge.DispatchTask
import app.dispatch2.TaskRunner
import app.maps.parcel.MapsParcelCreator
import app.uuid.Uuid
import futures.Holder
import io.flutter.plugin.common.EventChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import peripheral.StateEventStream
import state.PeripheralState
import tracking.EventParams
import tracking.EventRecord
import wallet.parcel.ModelCreator
import wallet.parcel.NamedList

/** Calls a few dispatchers and both parcel creators on input it makes, and prints what comes back. */
@RunWith(RobolectricTestRunner::class)
class LibraryExample {
    @Test
    fun run() {
        val event = EventRecord("purchase", EventParams(Bundle().apply { putInt("items", 2) }), "app", 1000, 1005)
        val parcel = Parcel.obtain()
        MapsParcelCreator.writeEvent(event, parcel, 0)
        // Each Parcel is rewound to position 0 after writing, or the read would start where the
        // writes ended and find nothing.
        parcel.setDataPosition(0)
        val back = MapsParcelCreator(23).createFromParcel(parcel) as EventRecord
        println("event read back: ${back.name}, items=${back.params.bundle.getInt("items")}, ${back.origin}, ${back.eventTimeMillis}..${back.receivedTimeMillis}")

        val list = Parcel.obtain()
        NamedList("colours", arrayListOf("red", "green")).writeToParcel(list, 0)
        list.setDataPosition(0)
        println("named list read back: ${ModelCreator(1).createFromParcel(list)}")

        val stream = StateEventStream()
        // The sink is registered before the dispatch task runs, so the state the task sends has a
        // receiver.
        stream.onListen(null, object : EventChannel.EventSink {
            override fun success(event: Any?) = println("peripheral state sent to Dart: $event")
            override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) = Unit
        })
        DispatchTask(5, stream, PeripheralState.ADVERTISING).run()

        var holder: Holder? = null
        // getFuture calls the resolver at once, so holder is already set when TaskRunner is built.
        // The returned string is only the future's debug tag.
        val future = CallbackToFutureAdapter.getFuture<Any?> { holder = Holder(it); "example" }
        TaskRunner(3, holder).run()
        println("task runner completed the future: done=${future.isDone}, value=${future.get()}")

        println("uuid: ${Uuid(0x123e4567e89b12d3L, -0x5ba9bd99ebe8c000L)}")
    }
}
