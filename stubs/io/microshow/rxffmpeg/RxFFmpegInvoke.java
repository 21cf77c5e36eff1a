/*
 * Stand-in for RxFFmpeg (not served by the registry): hands on to Debian's ffprobe and ffmpeg.
 * getMediaInfo answers in RxFFmpeg's "key=value;" form; runCommand runs an ffmpeg command line and
 * reports its progress in percent of the input's duration.
 */
package io.microshow.rxffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One shared instance; every call starts an external ffprobe or ffmpeg process and reads its
 * merged output line by line, so getMediaInfo reports only duration and, when known, a bit rate,
 * and runCommand holds the calling thread until ffmpeg exits.
 */
public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private static final Pattern TIME = Pattern.compile("(?:Duration: |time=)(\\d+):(\\d+):(\\d+\\.\\d+)");

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onError(String message);
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public String getMediaInfo(String path) {
        StringBuilder info = new StringBuilder();
        try {
            String streamBitRate = probe(path, "-select_streams", "v:0", "-show_entries", "stream=bit_rate");
            String bitRate = streamBitRate.matches("\\d+") ? streamBitRate : probe(path, "-show_entries", "format=bit_rate");
            info.append("duration=").append(probe(path, "-show_entries", "format=duration")).append(';');
            if (bitRate.matches("\\d+")) {
                info.append("videostream_codecpar_bit_rate=").append(Long.parseLong(bitRate) / 1000).append(" kb/s;");
            }
        } catch (IOException e) {
            info.append("error=").append(e.getMessage()).append(';');
        }
        return info.toString();
    }

    /** Runs command (its first word "ffmpeg") to its end, on the calling thread. */
    public void runCommand(String[] command, IFFmpegListener listener) {
        try {
            Process process = new ProcessBuilder(Arrays.asList(command)).redirectErrorStream(true).start();
            double duration = 0;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    Matcher matcher = TIME.matcher(line);
                    if (!matcher.find()) continue;
                    double seconds = Integer.parseInt(matcher.group(1)) * 3600 + Integer.parseInt(matcher.group(2)) * 60
                            + Double.parseDouble(matcher.group(3));
                    if (line.contains("Duration: ")) {
                        if (duration == 0) duration = seconds;
                    } else if (duration > 0) {
                        // Progress is the latest time= over the first Duration: seen, capped at
                        // 100; e.g. time=00:00:30.00 against Duration: 00:02:00.00 gives 25 and
                        // 30000 ms, and time= lines before any Duration give nothing.
                        listener.onProgress((int) Math.min(100, seconds * 100 / duration), (long) (seconds * 1000));
                    }
                }
            }
            if (process.waitFor() == 0) {
                listener.onFinish();
            } else {
                listener.onError("ffmpeg exited with " + process.exitValue());
            }
        } catch (IOException | InterruptedException e) {
            listener.onError(e.getMessage());
        }
    }

    /** The first value that ffprobe prints for the given options. */
    private String probe(String path, String... options) throws IOException {
        List<String> command = new ArrayList<>(Arrays.asList("ffprobe", "-v", "error"));
        command.addAll(Arrays.asList(options));
        command.addAll(Arrays.asList("-of", "default=noprint_wrappers=1:nokey=1", path));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        }
    }
}
