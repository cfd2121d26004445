// Stand-in for Brigadier's CommandDispatcher: parses a line word by word down the registered nodes and runs the last one.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

    public void register(ArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S>> nodes = roots;
        ArgumentBuilder<S> node = null;
        for (String word : input.trim().split(" +")) {
            node = find(nodes, word, source, arguments);
            nodes = node.children;
        }
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }

    // A literal matches its own word, an argument any word its type parses; nodes the source may not use are skipped.
    private ArgumentBuilder<S> find(List<ArgumentBuilder<S>> nodes, String word, S source, Map<String, Object> arguments)
            throws CommandSyntaxException {
        CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command at: " + word);
        for (ArgumentBuilder<S> node : nodes) {
            if (!node.requirement.test(source)) {
                continue;
            }
            if (node.type == null) {
                if (node.name.equals(word)) {
                    return node;
                }
            } else {
                try {
                    arguments.put(node.name, node.type.parse(word));
                    return node;
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
        }
        throw error;
    }
}
