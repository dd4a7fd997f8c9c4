package prebook
