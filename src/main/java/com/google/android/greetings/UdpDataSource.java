/*
 * Reads UDP datagrams from the host and port in a URI and exposes them as a byte stream of no
 * fixed length. open resolves the host and binds a socket to that address, joining the group when
 * the address is multicast, with an 8000 ms receive timeout. read receives one packet at a time
 * into a reused buffer and hands it out in pieces across calls. close leaves the group, closes the
 * socket and resets state. transferInitializing, transferStarted and transferEnded bracket each
 * open session.
 */
package com.google.android.greetings;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends AbstractDataSource {
    private Uri uri;
    private MulticastSocket multicastSocket;
    private InetAddress multicastGroup;
    private DatagramSocket socket;
    private boolean opened;
    private int bytesRemaining;
    private final DatagramPacket packet;
    private final byte[] packetBuffer;

    public UdpDataSource(int maximumPacketSize) {
        super(true);
        // Fixed at construction; receive cuts any longer datagram to this size.
        this.packetBuffer = new byte[maximumPacketSize];
        this.packet = new DatagramPacket(packetBuffer, 0, maximumPacketSize);
    }

    @Override
    public final long open(StreamSpec dataSpec) throws UdpSourceException {
        uri = dataSpec.uri;
        String host = uri.getHost();
        // getClass throws when the URI has no host. A URI with no port yields -1 from getPort,
        // which InetSocketAddress rejects with IllegalArgumentException, an exception neither
        // catch below handles.
        host.getClass();
        int port = uri.getPort();
        transferInitializing(dataSpec);
        try {
            multicastGroup = InetAddress.getByName(host);
            InetSocketAddress socketAddress = new InetSocketAddress(multicastGroup, port);
            if (multicastGroup.isMulticastAddress()) {
                multicastSocket = new MulticastSocket(socketAddress);
                socket = multicastSocket;
                multicastSocket.joinGroup(multicastGroup);
            } else {
                socket = new DatagramSocket(socketAddress);
            }
            socket.setSoTimeout(8000);
        } catch (SecurityException securityException) {
            throw new UdpSourceException(securityException, 2006);
        } catch (IOException ioException) {
            throw new UdpSourceException(ioException, 2001);
        }
        opened = true;
        transferStarted(dataSpec);
        // Returns -1 instead of a byte count, since the stream has no fixed length.
        return -1;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws UdpSourceException {
        // A zero-length read returns at once without touching the socket.
        if (length == 0) {
            return 0;
        }
        // A new packet is received only after the previous one is fully consumed. receive blocks
        // for up to 8000 ms, and a timeout maps to code 2002.
        if (bytesRemaining == 0) {
            try {
                socket.getClass();
                socket.receive(packet);
                bytesRemaining = packet.getLength();
                bytesTransferred(bytesRemaining);
            } catch (SocketTimeoutException socketTimeoutException) {
                throw new UdpSourceException(socketTimeoutException, 2002);
            } catch (IOException ioException) {
                throw new UdpSourceException(ioException, 2001);
            }
        }
        int packetLength = packet.getLength();
        int readLength = bytesRemaining;
        int copiedLength = Math.min(readLength, length);
        // Unread bytes sit at the tail of the packet, so the copy starts at packetLength minus
        // bytesRemaining. Example: a 1000-byte packet read with length 300 returns 300, 300, 300
        // and 100 over four calls.
        System.arraycopy(packetBuffer, packetLength - readLength, buffer, offset, copiedLength);
        bytesRemaining -= copiedLength;
        return copiedLength;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final void close() {
        uri = null;
        if (multicastSocket != null) {
            // Leaving the group is best effort: an IOException is ignored so that the socket below
            // still gets closed.
            try {
                InetAddress address = multicastGroup;
                address.getClass();
                multicastSocket.leaveGroup(address);
            } catch (IOException ignored) {
            }
            multicastSocket = null;
        }
        if (socket != null) {
            socket.close();
            socket = null;
        }
        multicastGroup = null;
        bytesRemaining = 0;
        // transferEnded runs only after a successful open, and only once per open, because opened
        // is cleared first.
        if (opened) {
            opened = false;
            transferEnded();
        }
    }
}
