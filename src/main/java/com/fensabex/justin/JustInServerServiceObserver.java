package com.fensabex.justin;

import java.io.IOException;

/**
 * Observer for connection events of the JustIn server.
 */
public interface JustInServerServiceObserver {

    public void newConnection(JustInServerConnection _newConnection);

    public void acceptFailed(IOException _ioException);

    /**
     * Unlike acceptFailed, this takes any Exception, not only IOException.
     */
    public void serverSocketDied(Exception _exception);

}
