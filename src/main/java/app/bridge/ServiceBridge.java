/*
 * Adapts the Bridge interface onto an AppService, either by wrapping each call in a task object
 * run on the service's executor or by calling the service directly. The void methods queue their
 * task and return at once. The value getters create a fresh ResultHolder, queue a task that is
 * given it, and then wait on that holder. getList, getMap, count and logEvent skip the executor
 * and run on the caller's thread. Apart from the executor, the bridge itself touches only the
 * service's counter field, which nextId writes on its fallback path.
 */
package app.bridge;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Random;

import app.api.Bridge;
import app.service.AppService;
import app.service.ClearTask;
import app.service.GetIdTask;
import app.service.GetNameTask;
import app.service.GetSessionTask;
import app.service.GetUserTask;
import app.service.RecordEventTask;
import app.service.ResultHolder;
import app.service.SendMessageTask;
import app.service.StoreTask;

public final class ServiceBridge implements Bridge {
    /**
     * Every method reads this field. It is set once in the constructor and cannot be replaced.
     */
    public final AppService service;

    @Override
    public final void post(String s) {
        AppService appService = service;
        SendMessageTask task = new SendMessageTask(appService, s);
        // The task is queued without waiting, so the caller gets no result and no sign of whether
        // the send ran.
        appService.executor.execute(task);
    }

    @Override
    public final void sendEvent(String s, String s2, Bundle bundle) {
        AppService appService = service;
        RecordEventTask task = new RecordEventTask(appService, s, s2, bundle);
        appService.executor.execute(task);
    }

    @Override
    public final String getId() {
        AppService appService = service;
        ResultHolder holder = new ResultHolder();
        // This is the same task class that store queues, built here with the holder and the int 1
        // instead of a Bundle and 0.
        StoreTask task = new StoreTask(appService, holder, 1);
        appService.executor.execute(task);
        // The wait passed here is 50, a tenth of the 500 the other getters pass, so this call
        // waits less for a slow task.
        return holder.awaitString(50L);
    }

    @Override
    public final String getName() {
        AppService appService = service;
        ResultHolder holder = new ResultHolder();
        GetNameTask task = new GetNameTask(appService, holder);
        appService.executor.execute(task);
        return holder.awaitString(500L);
    }

    @Override
    public final long nextId() {
        AppService appService = service;
        ResultHolder holder = new ResultHolder();
        GetIdTask task = new GetIdTask(appService, holder, 0);
        appService.executor.execute(task);
        // unwrap is handed the expected type Long, and a null result is what selects the fallback
        // below.
        Long result = (Long) ResultHolder.unwrap(holder.await(500L), Long.class);
        long id;
        if (result == null) {
            // No answer in time: derive a random id from the clock and the local counter
            long nanoTime = System.nanoTime();
            long seed = nanoTime ^ System.currentTimeMillis();
            // The ++ runs before the addition and writes back to the shared service counter. With
            // a counter of 4, the id is the random long plus 5 and the counter is left at 5. The
            // sum wraps like any Java long addition.
            id = new Random(seed).nextLong() + ++appService.counter;
        } else {
            id = result;
        }
        return id;
    }

    @Override
    public final List getList(String s, String s2) {
        // This runs synchronously on the caller's thread, unlike the task-based methods above.
        return service.getList(s, s2);
    }

    @Override
    public final Map getMap(String s, String s2, boolean b) {
        return service.getMap(s, s2, b);
    }

    @Override
    public final String getSession() {
        AppService appService = service;
        ResultHolder holder = new ResultHolder();
        GetSessionTask task = new GetSessionTask(appService, holder);
        appService.executor.execute(task);
        return holder.awaitString(500L);
    }

    @Override
    public final void clear(String s) {
        AppService appService = service;
        ClearTask task = new ClearTask(appService, s);
        appService.executor.execute(task);
    }

    @Override
    public final String getUser() {
        AppService appService = service;
        ResultHolder holder = new ResultHolder();
        GetUserTask task = new GetUserTask(appService, holder);
        appService.executor.execute(task);
        return holder.awaitString(500L);
    }

    @Override
    public final int count(String s) {
        // Like getList, this goes straight to the service with no executor and no wait.
        return service.count(s);
    }

    @Override
    public final void store(Bundle bundle) {
        AppService appService = service;
        StoreTask task = new StoreTask(appService, bundle, 0);
        appService.executor.execute(task);
    }

    @Override
    public final void logEvent(String s, String s2, Bundle bundle) {
        // This call is made directly, while sendEvent goes through a queued RecordEventTask.
        service.logEvent(s, s2, bundle);
    }

    public ServiceBridge(AppService service) {
        this.service = service;
    }
}
